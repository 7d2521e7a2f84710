// Stand-in for Minecraft's client singleton: its world, player, options, particles and resources.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public final Options options = new Options();
    public final ParticleEngine particleEngine = new ParticleEngine();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Always false here, unlike the game.
     */
    public boolean isPaused() {
        return false;
    }

    /**
     * Always 0 here; the game's varies.
     */
    public DeltaTracker getDeltaTracker() {
        return runsNormally -> 0f;
    }

    /** Reads one of the game's resources (assets/...) from the classpath; a missing one fails. */
    public byte[] getResource(String path) {
        try (InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource: " + path);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
