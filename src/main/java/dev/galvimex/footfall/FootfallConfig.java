package dev.galvimex.footfall;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Simple JSON config at config/footfall.json. Numeric values are clamped to
 * fixed ranges when read, so a hand-edited file stays within bounds.
 */
public class FootfallConfig {
    /**
     * The fields below are written and read by field name, so renaming one drops the saved value
     * back to its default.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static FootfallConfig instance;

    /** Master switch. */
    public boolean enabled = true;
    /** Prints for the local player. */
    public boolean playerPrints = true;
    /** Prints for other entities. */
    public boolean mobPrints = true;
    /** Do not stamp prints while sneaking. */
    public boolean quietSneaking = true;

    /** Seconds until a print fully fades. */
    public int lifetime = 45;
    /** Maximum number of prints kept at once. */
    public int maxPrints = 600;
    /** Print opacity in percent, 15..100. */
    public int opacity = 70;
    /** Drop dust from footfalls on soft ground. */
    public boolean stepPuffs = true;
    /** Step particles follow the vanilla particle slider. */
    public boolean respectVanillaParticleSetting = true;

    /**
     * Accessors clamp on every read, so a hand-edited 0 or 99999 still falls inside the same
     * ranges as the menu sliders.
     */
    public int lifetime() { return clamp(lifetime, 5, 180); }
    public int maxPrints() { return clamp(maxPrints, 50, 2000); }
    /**
     * Percent is converted to 0..1. A stored 70 becomes 0.7, and a stored 5 is raised to 0.15.
     */
    public float opacity() { return clamp(opacity, 15, 100) / 100f; }

    private static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("footfall.json");
    }

    /**
     * Lazy and unsynchronised; expected to be called from the client thread only.
     */
    public static FootfallConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    private static FootfallConfig load() {
        Path path = file();
        try {
            if (Files.exists(path)) {
                FootfallConfig cfg = GSON.fromJson(Files.readString(path), FootfallConfig.class);
                // An empty file parses to null and falls through to the defaults. Fields missing
                // from the JSON keep their declared defaults.
                if (cfg != null) return cfg;
            }
        } catch (Exception e) {
            // Any read or parse error ends in defaults, which then overwrite the broken file.
            Footfall.LOGGER.warn("[Footfall] Failed to read config, using defaults", e);
        }
        FootfallConfig cfg = new FootfallConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            Files.writeString(file(), GSON.toJson(this));
        } catch (IOException e) {
            Footfall.LOGGER.warn("[Footfall] Failed to write config", e);
        }
    }
}
