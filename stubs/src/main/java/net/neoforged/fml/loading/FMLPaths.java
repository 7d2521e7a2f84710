// Stand-in for NeoForge's FMLPaths: folders under the game directory, set by the host at start.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public Path get() {
        return path;
    }

    /** Points every folder at the game directory, creating the config folder. */
    public static void setup(Path gameDir) {
        CONFIGDIR.path = gameDir.resolve("config");
        try {
            Files.createDirectories(CONFIGDIR.path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
