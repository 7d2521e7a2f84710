// Stand-in for Minecraft's Entity: a body with a position, a width and the flags the client reads.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    private static int nextId;

    private final int id = nextId++;
    private final float width;
    private double x;
    private double y;
    private double z;
    public boolean onGround;
    public boolean spectator;
    public boolean invisible;
    public boolean passenger;
    public boolean crouching;

    /**
     * Only a width is given; the game's entities take a type and a level, with their size coming
     * from the type.
     */
    public Entity(float width) {
        this.width = width;
    }

    public int getId() {
        return id;
    }

    public float getBbWidth() {
        return width;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public boolean isPassenger() {
        return passenger;
    }

    public boolean isCrouching() {
        return crouching;
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The block that holds the feet. */
    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    /** The block stood on, just under the feet. */
    public BlockPos getOnPos() {
        return BlockPos.containing(x, y - 0.2, z);
    }
}
