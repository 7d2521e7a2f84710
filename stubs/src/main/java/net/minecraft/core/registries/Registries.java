// Stand-in for Minecraft's Registries: the keys of the game's registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public final class Registries {
    public static final Identifier PARTICLE_TYPE = Identifier.parse("minecraft:particle_type");

    private Registries() {
    }
}
