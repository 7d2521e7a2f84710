// Stand-in for Minecraft's LivingEntity: an entity with a body that turns.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float yBodyRot;

    public LivingEntity(float width) {
        super(width);
    }
}
