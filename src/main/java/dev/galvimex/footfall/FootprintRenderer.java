/*
 * Keeps every live footprint in one insertion-ordered deque and draws them each frame as textured
 * quads through a custom translucent pipeline. add appends at the tail and evicts from the head,
 * so the oldest prints go first. The SubmitCustomGeometryEvent handler clears the deque when the
 * client level changes, then drops expired prints. It snapshots the rest into an array and submits
 * a draw in the after-terrain phase. Alpha comes from each print's age and the opacity setting,
 * and colour comes from its material tint darkened by its stored light.
 */
package dev.galvimex.footfall;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.ColorTargetState;
import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.CompareOp;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;
import net.neoforged.neoforge.client.submit.RenderPhaseKeys;

/**
 * Every live footprint, drawn in a single batched pass. Prints are flat quads
 * laid on the surface; feet use the left half of prints.png and paws the
 * right half.
 */
public final class FootprintRenderer {

    public static final FootprintRenderer INSTANCE = new FootprintRenderer();

    private static final Identifier PRINTS_TEX = Identifier.parse("footfall:textures/prints.png");

    /**
     * Culling is off, so a quad shows whichever way its vertices wind. Translucent blending lets
     * the alpha from the fade curve blend prints into the ground.
     */
    private static final RenderPipeline PRINTS_PIPELINE = RenderPipeline
            .builder(RenderPipelines.GLOBALS_SNIPPET)
            .withLocation(Identifier.parse("footfall:pipeline/prints"))
            .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
            .withVertexShader("core/position_tex_color")
            .withFragmentShader("core/position_tex_color")
            .withVertexBinding(0, DefaultVertexFormat.POSITION_TEX_COLOR)
            .withPrimitiveTopology(PrimitiveTopology.QUADS)
            .withColorTargetState(new ColorTargetState(BlendFunction.TRANSLUCENT))
            .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
            .withCull(false)
            .build();

    /**
     * Sampler0 clamps to edge with nearest filtering, so the half-texture UV ranges 0..0.5 and
     * 0.5..1 keep crisp pixels.
     */
    private static final RenderType PRINTS = RenderType.create(
            "footfall:prints",
            RenderSetup.builder(PRINTS_PIPELINE)
                    .withTexture("Sampler0", PRINTS_TEX,
                            () -> RenderSystem.getSamplerCache().getClampToEdge(FilterMode.NEAREST))
                    .createRenderSetup());

    /** Prints fainter than this alpha are not drawn. */
    private static final int ALPHA_FLOOR = 28;

    /** One stamped print. */
    public record Print(double x, double y, double z, float yaw,
                        boolean rightFoot, boolean paw, float scale,
                        float r, float g, float b,
                        int blockLight, int skyLight, long bornTick) {
    }

    /**
     * The head holds the oldest print and the tail the newest, because add only appends at the
     * tail.
     */
    private final ArrayDeque<Print> prints = new ArrayDeque<>();
    /**
     * The level whose coordinates the stored prints use; it is null before the first frame with a
     * world and after reset.
     */
    private ClientLevel boundLevel;

    private FootprintRenderer() {
    }

    /**
     * With a budget of 600 and 600 stored, one head print is dropped before the append. If the
     * budget shrinks, several are dropped in one call.
     */
    public void add(Print p, int maxPrints) {
        while (prints.size() >= maxPrints) prints.pollFirst();
        prints.addLast(p);
    }

    /**
     * Forgetting the level makes the next frame rebind and clear the deque again.
     */
    public void reset() {
        prints.clear();
        boundLevel = null;
    }

    public int printCount() {
        return prints.size();
    }

    /**
     * Unlike reset, this keeps boundLevel, so drawing resumes on the next frame.
     */
    public void clearPrints() {
        prints.clear();
    }

    @SubscribeEvent
    public void onSubmitCustomGeometry(SubmitCustomGeometryEvent event) {
        FootfallConfig cfg = FootfallConfig.get();
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) return;

        // A print baked into old world coordinates must never outlive its world.
        if (level != boundLevel) {
            boundLevel = level;
            prints.clear();
            // This frame draws nothing; the deque was just emptied anyway.
            return;
        }
        if (!cfg.enabled || prints.isEmpty()) return;

        // now is in fractional ticks, so fades move smoothly between game ticks.
        float partial = mc.getDeltaTracker().getGameTimeDeltaPartialTick(false);
        double now = level.getGameTime() + partial;
        // At 20 ticks per second, the default 45 s lifetime becomes 900 ticks.
        int lifeTicks = cfg.lifetime() * 20;
        float baseOpacity = cfg.opacity();
        Vec3 cam = event.getLevelRenderState().cameraRenderState.pos;
        float dayFactor = skyBrightness(level);

        // Expired prints are removed here, before the snapshot, so the deque cannot fill with dead
        // entries.
        prints.removeIf(p -> now - p.bornTick() >= lifeTicks);
        if (prints.isEmpty()) return;

        // The draw lambda reads this array and the captured now, not the live deque.
        Print[] batch = prints.toArray(new Print[0]);
        // copy() fixes the current pose for the deferred draw.
        PoseStack.Pose pose = event.getPoseStack().last().copy();
        event.getSubmitNodeCollector().submitSpecial(RenderPhaseKeys.AFTER_TERRAIN,
                new CustomFeatureRenderer.Submit(pose, PRINTS, (p, buffer) -> {
                    for (Print print : batch) {
                        double age = now - print.bornTick();
                        if (age >= lifeTicks) continue;
                        double dx = print.x() - cam.x, dz = print.z() - cam.z;
                        if (dx * dx + dz * dz > 48.0 * 48.0) continue; // 48-block hard cull

                        // With 900 life ticks and opacity 0.7, age 720 gives t = 0.8 and out =
                        // 0.5, so alpha = (int)(0.7 * 0.5 * 255) = 89. At age 1, in is 1/3, giving
                        // alpha 59.
                        float t = (float) (age / lifeTicks);
                        float in = (float) Math.min(1.0, age / 3.0);     // quick 3-tick fade in
                        float out = t > 0.6f ? 1f - (t - 0.6f) / 0.4f : 1f;
                        int alpha = (int) (baseOpacity * in * out * 255);
                        // At opacity 0.7 a print vanishes once out falls below about 0.157, which
                        // happens near t = 0.94, before its lifetime ends.
                        if (alpha < ALPHA_FLOOR) continue;

                        emitPrint(buffer, p, cam, print, alpha, dayFactor);
                    }
                }));
    }

    /** 0..1 daylight factor from the dimension's sky light level. */
    private static float skyBrightness(ClientLevel level) {
        // Divides by 15, the top light level, and clamps the result to 0..1.
        float skyLight = level.environmentAttributes().getDimensionValue(EnvironmentAttributes.SKY_LIGHT_LEVEL);
        return Mth.clamp(skyLight / 15f, 0f, 1f);
    }

    private static void emitPrint(VertexConsumer buffer, PoseStack.Pose pose, Vec3 cam, Print p, int alpha,
                                  float dayFactor) {
        // Forward and right directions on the ground plane, from the yaw.
        double fx = -Math.sin(p.yaw());
        double fz = Math.cos(p.yaw());
        double rx = Math.cos(p.yaw());
        double rz = Math.sin(p.yaw());

        // Feet: left half of the texture. Paws: right half, shorter and wider.
        double halfLen, halfWid;
        float u0, u1;
        // Paws are 0.26 long by 0.20 wide at scale 1, and feet are 0.32 by 0.16.
        if (p.paw()) {
            halfLen = 0.130 * p.scale();
            halfWid = 0.100 * p.scale();
            u0 = 0.5f;
            u1 = 1.0f;
        } else {
            halfLen = 0.160 * p.scale();
            halfWid = 0.080 * p.scale();
            u0 = 0f;
            u1 = 0.5f;
        }
        // Left prints swap u0 and u1, which mirrors the same texture half horizontally.
        if (!p.rightFoot()) {
            float tmp = u0;
            u0 = u1;
            u1 = tmp;
        }

        // Camera-relative offsets are taken in double, so large world coordinates lose no
        // precision before vtx casts them to float.
        double cx = p.x() - cam.x, cy = p.y() - cam.y, cz = p.z() - cam.z;
        double frx = fx * halfLen, frz = fz * halfLen;
        double rrx = rx * halfWid, rrz = rz * halfWid;

        // Stored sky light is scaled by today's daylight, and the brighter of that and block light
        // wins. Block light 0, sky light 15 and a factor of 0.5 give lit 0.5 and shade 0.61. Total
        // darkness floors shade at 0.22.
        float lit = Math.max(p.blockLight(), p.skyLight() * dayFactor) / 15f;
        float shade = 0.22f + 0.78f * lit;
        int r = (int) (p.r() * shade * 255);
        int g = (int) (p.g() * shade * 255);
        int b = (int) (p.b() * shade * 255);

        // Corners run front-left, front-right, back-right, back-left as one quad, with v = 0 on
        // the forward edge.
        vtx(buffer, pose, cx + frx - rrx, cy, cz + frz - rrz, u0, 0f, r, g, b, alpha);
        vtx(buffer, pose, cx + frx + rrx, cy, cz + frz + rrz, u1, 0f, r, g, b, alpha);
        vtx(buffer, pose, cx - frx + rrx, cy, cz - frz + rrz, u1, 1f, r, g, b, alpha);
        vtx(buffer, pose, cx - frx - rrx, cy, cz - frz - rrz, u0, 1f, r, g, b, alpha);
    }

    private static void vtx(VertexConsumer buffer, PoseStack.Pose pose,
                            double x, double y, double z, float u, float v,
                            int r, int g, int b, int a) {
        buffer.addVertex(pose, (float) x, (float) y, (float) z)
                .setUv(u, v).setColor(r, g, b, a);
    }
}
