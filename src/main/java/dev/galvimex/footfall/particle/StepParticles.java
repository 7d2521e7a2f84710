/*
 * Registers the mod's particle types under the "footfall" namespace through a deferred register,
 * and binds the puff type to its sprite-set provider. The deferred entries resolve only after
 * register has attached TYPES to the mod event bus.
 */
package dev.galvimex.footfall.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registration for the mod's own particle types. */
public final class StepParticles {

    public static final DeferredRegister<ParticleType<?>> TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "footfall");

    /** Small puff spawned at each print. */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PUFF =
            TYPES.register("puff", () -> new SimpleParticleType(true));

    private StepParticles() {}

    public static void register(final IEventBus modBus) {
        TYPES.register(modBus);
    }

    public static void registerProviders(final RegisterParticleProvidersEvent event) {
        // PUFF.get() is valid here only because the register from register() has already run.
        event.registerSpriteSet(PUFF.get(), StepPuffParticle.Provider::new);
    }
}
