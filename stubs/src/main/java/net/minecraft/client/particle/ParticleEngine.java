// Stand-in for Minecraft's ParticleEngine: the providers by particle type, and the live particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();
    private final Map<Object, ParticleProvider<?>> providers = new HashMap<>();

    /** Makes a type's provider from its sprite set. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public void createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z,
                               double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options);
        // A type with no provider throws here, where the game just makes no particle.
        if (provider == null) throw new IllegalStateException("No provider for particle " + options);
        Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd, level.getRandom());
        if (particle != null) particles.add(particle);
    }

    public void tick() {
        particles.forEach(Particle::tick);
        // There is no cap on live particles here, unlike the game.
        particles.removeIf(particle -> particle.removed);
    }
}
