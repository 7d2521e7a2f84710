/*
 * Client-side puff particle whose provider passes an RGB colour in the velocity arguments. The
 * constructor brightens that colour, sets a small random upward drift and starts the puff
 * invisible. Each tick then fades it in and out along a sine curve while the quad grows by 3%.
 */
package dev.galvimex.footfall.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class StepPuffParticle extends SingleQuadParticle {

    protected StepPuffParticle(
            ClientLevel level, double x, double y, double z,
            float r, float g, float b, TextureAtlasSprite sprite
    ) {
        super(level, x, y, z, 0, 0, 0, sprite);

        this.xd = random.nextGaussian() * 0.008;
        // Upward speed falls between 0.015 and 0.035.
        this.yd = 0.015 + random.nextDouble() * 0.02;
        this.zd = random.nextGaussian() * 0.008;
        // Without collision, the puff drifts through blocks.
        this.hasPhysics = false;
        this.gravity = 0.02f;
        this.friction = 0.94f;
        // The lifetime is 9 to 15 ticks.
        this.lifetime = 9 + random.nextInt(7);
        this.quadSize = 0.055f + random.nextFloat() * 0.045f;
        // Each channel is brightened and clamped. For example, 0.4 becomes 0.72, and any channel
        // above about 0.59 reaches 1.
        this.setColor(Math.min(1f, r * 1.5f + 0.12f), Math.min(1f, g * 1.5f + 0.12f), Math.min(1f, b * 1.5f + 0.12f));
        this.alpha = 0f;
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    public void tick() {
        super.tick();
        // Once super.tick has removed an expired particle, it needs no fading.
        if (this.removed) return;
        // Fade in and back out over the lifetime while slowly growing
        float t = (float) this.age / this.lifetime;
        // Alpha peaks at 0.45 halfway through the lifetime, for example at age 5 of 10, and is 0
        // at age 0.
        this.alpha = (float) Math.sin(Math.min(1f, t) * Math.PI) * 0.45f;
        this.quadSize *= 1.03f;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(
                SimpleParticleType type, ClientLevel level,
                double x, double y, double z,
                double vx, double vy, double vz,
                RandomSource random
        ) {
            // The velocity arguments carry the particle's RGB colour
            return new StepPuffParticle(level, x, y, z, (float) vx, (float) vy, (float) vz, sprites.get(random));
        }
    }
}
