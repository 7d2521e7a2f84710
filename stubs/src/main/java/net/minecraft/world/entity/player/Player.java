// Stand-in for Minecraft's Player: a living entity 0.6 blocks wide.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public Player() {
        super(0.6f);
    }
}
