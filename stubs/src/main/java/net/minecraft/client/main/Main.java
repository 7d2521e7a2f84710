// Stand-in for the game and NeoForge's loader: loads Footfall and plays the game from typed commands.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.CommandDispatcher;

import dev.galvimex.footfall.Footfall;
import dev.galvimex.footfall.FootfallConfigMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.caffeinemc.mods.sodium.api.config.structure.BooleanOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.IntegerOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ModOptionsBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionPageBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ParticleStatus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host: does the loader's and the game's part for Footfall, once a JVM, and runs the commands
 * listed in the README, printing what the game would show.
 */
public final class Main {
    private static final double EYE_HEIGHT = 1.62;

    private final Minecraft mc = Minecraft.getInstance();
    private final PrintStream out;
    private final ConfigBuilder optionsScreen = new ConfigBuilder();
    private final CommandSourceStack source;
    private CommandDispatcher<CommandSourceStack> dispatcher;

    /** Starts as the loader and the game do, then joins a world. */
    public Main(Path gameDir, PrintStream out) {
        this.out = out;
        this.source = new CommandSourceStack(out::println);
        FMLPaths.setup(gameDir);
        IEventBus modBus = BusBuilder.builder().build();
        new Footfall(modBus);
        Map<Identifier, Object> particleTypes = new LinkedHashMap<>();
        modBus.post(new RegisterEvent(Registries.PARTICLE_TYPE, particleTypes));
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine, particleTypes));
        String modId = Footfall.class.getAnnotation(Mod.class).value();
        Language.load(new String(mc.getResource("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8));
        new FootfallConfigMenu().registerConfigLate(optionsScreen);
        join();
    }

    public static void main(String[] args) throws IOException {
        // Takes --gameDir only when it is the sole option, else the working directory; the game's
        // Main parses a long list of launch options and opens the game window.
        Path gameDir = Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : ".");
        Main host = new Main(gameDir, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads command lines from standard input until end of input or "quit", skipping blank
        // lines and lines starting with #; the game has no such loop.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank() && !line.trim().startsWith("#")) host.execute(line.trim());
        }
    }

    /** Runs one command line. */
    public void execute(String line) {
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "fill" -> fill(a);
                case "tp" -> player().setPos(num(a[1]), num(a[2]), num(a[3]));
                case "spawn" -> spawn(Float.parseFloat(a[1]));
                case "walk" -> {
                    for (int i = Integer.parseInt(a[3]); i > 0; i--) tick(num(a[1]), num(a[2]));
                }
                case "wait" -> {
                    for (int i = Integer.parseInt(a[1]); i > 0; i--) tick(0, 0);
                }
                case "sneak" -> player().crouching = a[1].equals("on");
                case "particles" -> mc.options.particles().set(ParticleStatus.valueOf(a[1].toUpperCase(Locale.ROOT)));
                case "render" -> render();
                case "options" -> printOptions();
                case "option" -> setOption(a[1], a[2]);
                case "leave" -> {
                    mc.level = null;
                    mc.player = null;
                    mc.particleEngine.particles.clear();
                    tick(0, 0);
                }
                case "join" -> join();
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown command: " + a[0]);
                    dispatcher.execute(line.substring(1), source);
                }
            }
        } catch (RuntimeException e) {
            out.println("ERROR: " + e.getMessage());
        }
    }

    /** A fresh world: flat stone at y = 63, the player at (0.5, 64, 0.5), then the client commands. */
    private void join() {
        mc.particleEngine.particles.clear();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        mc.player.setPos(0.5, 64, 0.5);
        mc.level.addEntity(mc.player);
        dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        frame();
    }

    /** One tick: time, movement by (dx, dz), the tick event, the particles, then a frame. */
    private void tick(double dx, double dz) {
        ClientLevel level = mc.level;
        if (level != null) {
            level.tickTime();
            for (Entity entity : level.entitiesForRendering()) {
                // Every entity, mobs included, moves by the same dx and dz with no collision,
                // unlike the game's movement, which stops at blocks.
                entity.setPos(entity.getX() + dx, entity.getY(), entity.getZ() + dz);
                // The game sets onGround from collisions while moving; here it is only whether the
                // block at getOnPos is not air, so a tp onto sand counts as grounded from the next
                // tick on.
                entity.onGround = !level.getBlockState(entity.getOnPos()).is(Blocks.AIR);
            }
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        mc.particleEngine.tick();
        frame();
    }

    /** One frame: what is submitted is drawn; returns the vertices, each x y z u v r g b a. */
    private List<float[]> frame() {
        List<float[]> vertices = new ArrayList<>();
        if (mc.level == null) return vertices;
        LevelRenderState state = new LevelRenderState();
        // The eyes stay 1.62 above the feet even while sneaking, where the game lowers a crouching
        // player's eyes to 1.27.
        state.cameraRenderState.pos = new Vec3(mc.player.getX(), mc.player.getY() + EYE_HEIGHT, mc.player.getZ());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        NeoForge.EVENT_BUS.post(new SubmitCustomGeometryEvent(state, new PoseStack(), collector));
        for (CustomFeatureRenderer.Submit submit : collector.submits) {
            submit.renderType().setup().textures().values().forEach(this::readAsset);
            submit.renderer().render(submit.pose(), new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
                    vertices.add(new float[] {x, y, z, 0, 0, 0, 0, 0, 0});
                    return this;
                }

                @Override
                public VertexConsumer setUv(float u, float v) {
                    float[] last = vertices.get(vertices.size() - 1);
                    last[3] = u;
                    last[4] = v;
                    return this;
                }

                @Override
                public VertexConsumer setColor(int r, int g, int b, int a) {
                    float[] last = vertices.get(vertices.size() - 1);
                    last[5] = r;
                    last[6] = g;
                    last[7] = b;
                    last[8] = a;
                    return this;
                }
            });
        }
        return vertices;
    }

    /** Draws a frame and prints its quads (four corners' x y z u v, then r g b a) and the live particles. */
    private void render() {
        List<float[]> vertices = frame();
        List<Particle> particles = mc.particleEngine.particles;
        out.println("frame: " + vertices.size() / 4 + " quads, " + particles.size() + " particles");
        for (int i = 0; i + 3 < vertices.size(); i += 4) {
            StringBuilder quad = new StringBuilder("quad");
            for (float[] v : vertices.subList(i, i + 4)) {
                quad.append(String.format(Locale.ROOT, " %.3f %.3f %.3f %.2f %.2f", v[0], v[1], v[2], v[3], v[4]));
            }
            float[] c = vertices.get(i);
            out.println(quad.append(String.format(Locale.ROOT, " rgba %.0f %.0f %.0f %.0f", c[5], c[6], c[7], c[8])));
        }
        particles.forEach(out::println);
    }

    private void fill(String[] a) {
        Block block;
        try {
            block = (Block) Blocks.class.getField(a[1].toUpperCase(Locale.ROOT)).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown block: " + a[1]);
        }
        int x1 = Integer.parseInt(a[2]), y1 = Integer.parseInt(a[3]), z1 = Integer.parseInt(a[4]);
        int x2 = Integer.parseInt(a[5]), y2 = Integer.parseInt(a[6]), z2 = Integer.parseInt(a[7]);
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    level().setBlock(new BlockPos(x, y, z), block.defaultBlockState());
                }
            }
        }
    }

    /** A mob of that width beside the player; it walks with the player. */
    private void spawn(float width) {
        LivingEntity mob = new LivingEntity(width);
        mob.setPos(player().getX() + 2, player().getY(), player().getZ());
        level().addEntity(mob);
    }

    /** The options screen's Footfall page: title, then each group's options with their values. */
    private void printOptions() {
        for (ModOptionsBuilder mod : optionsScreen.mods) {
            readAsset(mod.icon);
            for (OptionPageBuilder page : mod.pages) {
                out.println("page: " + page.name.getString());
                for (int g = 0; g < page.groups.size(); g++) {
                    out.println("group " + (g + 1));
                    for (OptionBuilder<?> option : page.groups.get(g).options) {
                        out.println("  " + option.id + "  " + option.name.getString() + ": " + shown(option));
                    }
                }
            }
        }
    }

    /** Changes one option as the screen does: its binding's setter, then its storage handler. */
    private void setOption(String id, String value) {
        OptionBuilder<?> option = optionsScreen.mods.stream().flatMap(m -> m.pages.stream())
                .flatMap(p -> p.groups.stream()).flatMap(g -> g.options.stream())
                .filter(o -> o.id.toString().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown option: " + id));
        if (option instanceof IntegerOptionBuilder slider) {
            int v = Integer.parseInt(value);
            // Only the bounds are checked and the step is ignored, so a value the screen's slider
            // could not land on is accepted here.
            if (v < slider.range.min() || v > slider.range.max()) {
                throw new IllegalArgumentException(id + " takes " + slider.range.min() + " to " + slider.range.max());
            }
            slider.setter.accept(v);
        } else if (option instanceof BooleanOptionBuilder toggle && value.matches("true|false")) {
            toggle.setter.accept(Boolean.parseBoolean(value));
        } else {
            throw new IllegalArgumentException(id + " takes true or false");
        }
        option.storage.afterSave();
        out.println(id + ": " + shown(option));
    }

    private static String shown(OptionBuilder<?> option) {
        return option instanceof IntegerOptionBuilder slider
                ? slider.formatter.format(slider.getter.get()).getString()
                : String.valueOf(option.getter.get());
    }

    private void readAsset(Identifier id) {
        mc.getResource("assets/" + id.namespace() + "/" + id.path());
    }

    private ClientLevel level() {
        if (mc.level == null) throw new IllegalStateException("not in a world");
        return mc.level;
    }

    private LocalPlayer player() {
        if (mc.player == null) throw new IllegalStateException("not in a world");
        return mc.player;
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }
}
