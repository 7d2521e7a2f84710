// Stand-in for Minecraft's Direction: here only its axes.
package net.minecraft.core;

public final class Direction {
    private Direction() {
    }

    public enum Axis {
        Y
    }
}
