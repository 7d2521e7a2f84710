// Stand-in for Minecraft's SpriteSet: the textures a particle type picks from.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

@FunctionalInterface
public interface SpriteSet {
    /**
     * Minecraft's SpriteSet also picks by age; this stub picks only at random.
     */
    TextureAtlasSprite get(RandomSource random);
}
