/*
 * Client-only mod entry point. The constructor loads the JSON config first, then registers step
 * particles and their providers on the mod event bus. It then puts the footprint tracker, the
 * renderer and the client command hook on the game event bus.
 */
package dev.galvimex.footfall;

import dev.galvimex.footfall.particle.StepParticles;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Footfall — client-side footprints on snow, sand, mud, gravel and dirt.
 */
@Mod(value = Footfall.MOD_ID, dist = Dist.CLIENT)
public final class Footfall {
    public static final String MOD_ID = "footfall";
    public static final String VERSION = "1.0.0";
    public static final Logger LOGGER = LoggerFactory.getLogger("Footfall");

    public Footfall(IEventBus modEventBus) {
        FootfallConfig.get(); // load config before any tracker asks for it

        StepParticles.register(modEventBus);
        modEventBus.addListener(StepParticles::registerProviders);

        // The instance is registered rather than the class, so its non-static @SubscribeEvent
        // methods receive game events.
        NeoForge.EVENT_BUS.register(FootprintTracker.INSTANCE);
        NeoForge.EVENT_BUS.register(FootprintRenderer.INSTANCE);
        NeoForge.EVENT_BUS.addListener(FootfallCommands::onRegisterClientCommands);

        LOGGER.info("[Footfall] Initialised.");
    }
}
