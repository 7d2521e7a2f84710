/*
 * Drives the mod through TestHost command lines, as a player would type them, and checks the
 * printed status lines, the quads of a render and the particle lines. The host starts once for the
 * class. Before each test a new world is joined, every option is set back through the options
 * screen, and a sand floor is laid at y = 63 from -40 to 40, so each test begins with no prints
 * and the values in STATUS.
 */
package dev.galvimex.footfall;

import static dev.galvimex.footfall.TestHost.quads;
import static dev.galvimex.footfall.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.galvimex.footfall.particle.StepParticles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, run through the host as a player runs them: a fresh sand world for each. */
class FootfallTest {
    /**
     * Budget, lifetime and opacity match what freshWorld sets; %% prints a literal percent sign.
     */
    private static final String STATUS = "[Footfall] %d prints alive (budget 600, lifetime 45s, opacity 70%%)\n";

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() {
        TestHost.start(gameDir);
    }

    @BeforeEach
    void freshWorld() {
        // Options are reset because tests change them and each change is saved to the one config
        // file the class shares; join comes first so the world's old prints are gone.
        run("join", "particles all", "option footfall:enabled true", "option footfall:step_puffs true",
                "option footfall:max_prints 600", "option footfall:lifetime 45", "option footfall:opacity 70",
                "fill sand -40 63 -40 40 63 40");
    }

    @Test
    void loadWritesTheConfigAndRegistersThePuff() throws Exception {
        assertTrue(Files.readString(gameDir.resolve("config/footfall.json")).contains("\"maxPrints\": 600"));
        // A non-null PUFF shows that the host's RegisterEvent reached the mod.
        assertTrue(StepParticles.PUFF.get() != null);
        assertEquals(String.format(STATUS, 0), run("/footfall status"));
    }

    @Test
    void footprintsAlternateOneAStrideKeepingTheRemainder() {
        // 17 measured ticks of 0.4 make 6.8 blocks: 9 strides of 0.75, where resetting would give 8.
        String out = run("walk 0.4 0 18", "/footfall status", "render");
        assertTrue(out.startsWith(String.format(STATUS, 9)), out);
        List<String[]> quads = quads(out);
        // Index 4 is the first corner's u; index 1 starts that corner's x y z u v.
        assertEquals("0.00", quads.get(0)[4]); // right foot, left half of the texture
        assertEquals("0.50", quads.get(1)[4]); // left foot, mirrored
        // Indices 22 to 24 are the r g b after "rgba": the sand tint.
        assertEquals("140 119 84", String.join(" ", List.of(quads.get(0)).subList(22, 25)));
    }

    @Test
    void mobsLeavePawsScaledToTheirWidth() {
        // Sneaking keeps the player from printing, so the 3 prints counted are the mob's, which
        // moves with the player each tick.
        String out = run("spawn 0.9", "sneak on", "walk 0.4 0 10", "/footfall status", "render");
        assertTrue(out.startsWith(String.format(STATUS, 3)), out);
        String[] paw = quads(out).get(0);
        assertTrue(paw[4].equals("0.50") || paw[4].equals("1.00"), paw[4]);
        // A 0.9-wide body gets scale 1.5: a paw 2 * 0.13 * 1.5 long.
        assertEquals(0.39, Double.parseDouble(paw[1]) - Double.parseDouble(paw[16]), 0.002);
    }

    @Test
    void sneakingAndJumpsPlantNothing() {
        assertEquals(String.format(STATUS, 0), run("sneak on", "walk 0.4 0 10", "/footfall status"));
        run("join", "fill sand -40 63 -40 40 63 40");
        // join makes a new player, dropping the sneak, and the new level needs the sand again. Two
        // ticks of 0.7 give one measured 0.7, short of a 0.75 stride, and the tp moves the player
        // 5 blocks from 1.9 to 6.9 at once; neither may plant a print.
        assertEquals(String.format(STATUS, 0), run("walk 0.7 0 2", "tp 6.9 64 0.5", "wait 1", "/footfall status"));
    }

    @Test
    void groundDecidesWhereAndWhetherAndTheTint() {
        // Snow layers at y = 64 lie on the sand at 63; the print sits on top of the layer.
        String[] snow = quads(run("fill snow -40 64 -40 40 64 40", "walk 0.4 0 4", "wait 1", "render")).get(0);
        assertEquals("-1.483", snow[2]); // 64 + one layer 0.125 + 0.012, less the eyes at 65.62
        assertEquals("127 142 183", String.join(" ", List.of(snow).subList(22, 25)));
        // clear drops the snow prints, so the zero status below is from the powder snow alone.
        run("/footfall clear", "fill powder_snow -40 64 -40 40 64 40", "walk 0.4 0 10");
        assertEquals(String.format(STATUS, 0), run("/footfall status"));
        assertTrue(run("/footfall ring").startsWith("[Footfall] no soft ground")); // powder snow below too
        // Air removes the powder snow, and red sand replaces the sand beneath.
        String[] redSand = quads(run("fill air -40 64 -40 40 64 40", "fill red_sand -40 63 -40 40 63 40",
                "walk 0.4 0 4", "wait 1", "render")).get(0);
        assertEquals("132 68 33", String.join(" ", List.of(redSand).subList(22, 25)));
    }

    @Test
    void pastTheBudgetTheOldestPrintDrops() {
        // Five rings of 12 make 60 prints; past 50 the ten oldest go, all from the first ring, the
        // only one given 10 ticks to fade in.
        String out = run("option footfall:max_prints 50", "/footfall ring", "wait 10", "/footfall ring",
                "/footfall ring", "/footfall ring", "/footfall ring", "/footfall status", "render");
        assertTrue(out.contains("50 prints alive"), out);
        // The 48 new prints are not faded in yet: of the first ring's 12, two are left to draw.
        assertTrue(out.contains("frame: 2 quads"), out);
    }

    @Test
    void stepsRaiseLighterPuffsThatFadeAway() {
        List<String> puffs = run("walk 0.4 0 18", "render").lines().filter(l -> l.startsWith("particle")).toList();
        assertFalse(puffs.isEmpty());
        // Every puff reports the same colour, lighter than the sand tint.
        puffs.forEach(p -> assertTrue(p.contains("rgb 0.945 0.825 0.615"), p));
        // Sixteen ticks after the last step no puff is left.
        assertTrue(run("wait 16", "render").contains(", 0 particles"));
    }

    @Test
    void noPuffsWhenOffOrOnTheMinimalSetting() {
        assertTrue(run("option footfall:step_puffs false", "walk 0.4 0 10", "render").contains(", 0 particles"));
        // A different setting from a disabled option: puffs on, but the game's particle setting at
        // minimal.
        assertTrue(run("option footfall:step_puffs true", "particles minimal", "walk 0.4 0 10", "render")
                .contains(", 0 particles"));
    }

    @Test
    void printsFadeInAndOutAndGoAtTheirLifetime() {
        // A 5 s lifetime is 100 ticks, and one ring makes 12 prints with a single shared alpha.
        run("option footfall:lifetime 5", "/footfall ring");
        // 59 is about a third of 178 after one of the three fade-in ticks.
        assertEquals(List.of("59"), alphas(run("wait 1", "render"))); // in over 3 ticks
        // 178 is 70% of 255 (178.5), cut down.
        assertEquals(List.of("178"), alphas(run("wait 2", "render"))); // 70% opacity
        assertEquals(List.of("89"), alphas(run("wait 77", "render"))); // halfway out at 80% of 100 ticks
        // At 95 ticks no quad is drawn though all 12 prints live; at 100, the lifetime, they are
        // gone.
        String floor = run("wait 15", "render", "/footfall status");
        assertTrue(floor.startsWith("frame: 0 quads") && floor.contains("12 prints alive"), floor);
        assertTrue(run("wait 5", "render", "/footfall status").contains(" 0 prints alive"));
    }

    @Test
    void farDisabledAndOldWorldPrintsAreNotDrawnAndShadeFollowsTheLight() {
        // Three ticks let the ring fade in fully before the drawing checks.
        run("/footfall ring", "wait 3");
        // At x = 52.5 the player is 52 blocks from the ring.
        assertTrue(run("tp 52.5 64 0.5", "render").startsWith("frame: 0 quads"));
        assertTrue(run("tp 0.5 64 0.5", "option footfall:enabled false", "render").contains("frame: 0 quads"));
        assertTrue(run("option footfall:enabled true", "render").contains("frame: 12 quads"));
        // Joining a new world leaves no prints from the old one.
        assertEquals(String.format(STATUS, 0), run("join", "/footfall status"));
        // Under a roof the sky light is 0: the shade floor 0.22 of the sand tint.
        String[] dark = quads(run("fill sand -40 63 -40 40 63 40", "fill stone -40 70 -40 40 70 40",
                "walk 0.4 0 4", "wait 1", "render")).get(0);
        // The tint 140 119 84 times 0.22 gives 30.8, 26.2 and 18.5, cut to 30 26 18.
        assertEquals("30 26 18", String.join(" ", List.of(dark).subList(22, 25)));
    }

    @Test
    void statusTellsCountBudgetLifetimeAndOpacity() {
        run("/footfall ring");
        // One ring is 12 prints.
        assertEquals(String.format(STATUS, 12), run("/footfall status"));
    }

    @Test
    void clearRemovesEveryPrint() {
        run("/footfall ring");
        assertEquals("[Footfall] all prints cleared.\n" + String.format(STATUS, 0),
                run("/footfall clear", "/footfall status"));
    }

    @Test
    void ringStampsOnSoftGroundHintsOnHardAndFailsWithoutAWorld() {
        assertEquals("[Footfall] stamped 12 test prints around you.\n", run("/footfall ring"));
        assertTrue(run("fill stone -40 63 -40 40 63 40", "/footfall ring").startsWith("[Footfall] no soft ground"));
        // leave clears the level and player, so the command reports an error instead of stamping.
        assertEquals("ERROR: [Footfall] not in a world.\n", run("leave", "/footfall ring"));
    }

    @Test
    void optionsPageShowsTheLanguageFileAndChangesSaveAtOnce() throws Exception {
        String page = run("options");
        // Names come from the language file, so no raw translation key may show.
        assertTrue(page.startsWith("page: Footfall\n") && page.contains("footfall:lifetime  Lifetime: 45 s"), page);
        assertFalse(page.contains("footfall.option"), page);
        assertTrue(run("option footfall:opacity 50", "option footfall:step_puffs false", "/footfall status")
                .contains("opacity 50%"));
        // The file is read straight after the two option changes, with no other step, so each
        // change was saved at once.
        String saved = Files.readString(gameDir.resolve("config/footfall.json"));
        assertTrue(saved.contains("\"opacity\": 50") && saved.contains("\"stepPuffs\": false"), saved);
    }

    private static List<String> alphas(String output) {
        // Index 25 is the first corner's alpha; distinct collapses prints that share one alpha
        // into a single entry.
        return quads(output).stream().map(q -> q[25]).distinct().toList();
    }
}
