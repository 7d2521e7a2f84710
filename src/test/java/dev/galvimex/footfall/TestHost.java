package dev.galvimex.footfall;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

/** The host, started once a JVM (as the loader loads a mod once), and what its commands print. */
final class TestHost {
    /**
     * One buffer serves the whole JVM; run resets it, so each call returns only the lines it
     * printed.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static Main host;

    private TestHost() {
    }

    static void start(Path gameDir) {
        host = new Main(gameDir, new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    /** Runs the lines and returns what they printed. */
    static String run(String... lines) {
        OUT.reset();
        for (String line : lines) host.execute(line);
        return OUT.toString(StandardCharsets.UTF_8);
    }

    /**
     * The quads of a render command's output, each split into words: x y z u v of the four corners
     * from index 1, then "rgba" and r g b a from index 21.
     */
    static List<String[]> quads(String output) {
        return output.lines().filter(l -> l.startsWith("quad")).map(l -> l.split(" ")).toList();
    }
}
