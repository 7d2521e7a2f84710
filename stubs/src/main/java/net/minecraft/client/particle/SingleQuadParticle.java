// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one tinted, textured quad.
package net.minecraft.client.particle;

import java.util.Locale;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Holds the sprite, size and tint but has no drawing code; the host reads toString instead.
 */
public abstract class SingleQuadParticle extends Particle {
    protected final TextureAtlasSprite sprite;
    protected float quadSize = 0.1f;
    protected float rCol = 1f;
    protected float gCol = 1f;
    protected float bCol = 1f;
    protected float alpha = 1f;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                                 TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
        this.sprite = sprite;
    }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    protected abstract Layer getLayer();

    /** Position, colour, alpha and size, as the host's render command prints them. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "particle %s %.3f %.3f %.3f rgb %.3f %.3f %.3f alpha %.3f size %.4f",
                sprite.name(), x, y, z, rCol, gCol, bCol, alpha, quadSize);
    }

    public enum Layer {
        TRANSLUCENT
    }
}
