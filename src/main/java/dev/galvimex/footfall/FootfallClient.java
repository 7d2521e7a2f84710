package dev.galvimex.footfall;

import dev.galvimex.footfall.particle.StepParticles;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.bus.api.IEventBus;

/**
 * Client-side bootstrap: loads the config, registers step particles, and hooks the footprint
 * tracker, renderer and client commands onto the NeoForge event bus.
 */
public final class FootfallClient {
    private FootfallClient() {}

    public static void init(IEventBus modEventBus) {
        // Called only for its side effect, so the config is loaded before particles and listeners
        // that may read it are registered.
        FootfallConfig.get();
        StepParticles.register(modEventBus);
        // Particle providers are hooked on the mod bus, while the tracker, renderer and commands
        // below go on the global NeoForge bus.
        modEventBus.addListener(StepParticles::registerProviders);
        NeoForge.EVENT_BUS.register(FootprintTracker.INSTANCE);
        NeoForge.EVENT_BUS.register(FootprintRenderer.INSTANCE);
        NeoForge.EVENT_BUS.addListener(FootfallCommands::onRegisterClientCommands);
        Footfall.LOGGER.info("[Footfall] Initialised.");
    }
}
