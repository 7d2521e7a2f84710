// Stand-in for Minecraft's VoxelShape: a block's shape, from its floor up to a height.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(double top) {
    public boolean isEmpty() {
        return top <= 0;
    }

    /**
     * Ignores the axis and gives the top for every one, unlike Minecraft, which gives the bound
     * along that axis.
     */
    public double max(Direction.Axis axis) {
        return top;
    }
}
