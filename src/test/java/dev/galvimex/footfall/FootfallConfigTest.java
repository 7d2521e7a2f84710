/*
 * Writes config/footfall.json before the host starts, then reads the loaded values back through
 * the status line and options page, and checks that an unreadable file falls back to defaults and
 * is rewritten.
 */
package dev.galvimex.footfall;

import static dev.galvimex.footfall.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** config/footfall.json as the mod reads it at load, in a JVM of its own. */
class FootfallConfigTest {
    @TempDir
    static Path gameDir;

    @Test
    void readAtLoadClampedWithDefaultsForMissingFieldsAndReplacedWhenBroken() throws Exception {
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("footfall.json");
        // The status below shows lifetime 99999 held to 180 s, maxPrints 10 raised to 50 and
        // opacity 5 raised to 15%; the absent stepPuffs reads true.
        Files.writeString(file, "{\"lifetime\": 99999, \"maxPrints\": 10, \"opacity\": 5, \"enabled\": false}");
        TestHost.start(gameDir);
        assertEquals("[Footfall] 0 prints alive (budget 50, lifetime 180s, opacity 15%)\n", run("/footfall status"));
        String page = run("options");
        assertTrue(page.contains("Enabled: false") && page.contains("Step Puffs: true"), page);

        for (String broken : new String[] {"", "{\"lifetime\": "}) {
            Files.writeString(file, broken);
            // A fresh start: the mod's config is loaded again.
            Field instance = FootfallConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Nulling the cached instance makes the next get() load from the file.
            instance.set(null, null);
            assertEquals(45, FootfallConfig.get().lifetime());
            assertTrue(Files.readString(file).contains("\"lifetime\": 45"), broken);
        }
    }
}
