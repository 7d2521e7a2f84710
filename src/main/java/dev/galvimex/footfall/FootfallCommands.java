/*
 * Adds a client-side /footfall command whose subcommands act on the shared
 * FootprintRenderer.INSTANCE. status reports the live print count and the clamped config values.
 * clear empties the print deque. ring samples twelve points around the player and adds test prints
 * on soft ground. Each ring print is built the way the renderer reads a Print: height from the
 * block's shape, light sampled just above the surface, and the current game time as its birth
 * tick.
 */
package dev.galvimex.footfall;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

/** Client-side debug/quality-of-life commands. */
public final class FootfallCommands {
    private FootfallCommands() {
    }

    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("footfall")
                .then(Commands.literal("status").executes(ctx -> {
                    FootfallConfig cfg = FootfallConfig.get();
                    // cfg.opacity() returns 0.15..1, so it is multiplied back to a percent; %.0f
                    // rounds it, so 0.7 prints as 70%.
                    ctx.getSource().sendSuccess(() -> Component.literal(String.format(
                            "[Footfall] %d prints alive (budget %d, lifetime %ds, opacity %.0f%%)",
                            FootprintRenderer.INSTANCE.printCount(), cfg.maxPrints(), cfg.lifetime(),
                            cfg.opacity() * 100f)), false);
                    // Returning 1 tells Brigadier the command succeeded; the ring branch returns 0
                    // only when there is no world or player.
                    return 1;
                }))
                .then(Commands.literal("clear").executes(ctx -> {
                    FootprintRenderer.INSTANCE.clearPrints();
                    ctx.getSource().sendSuccess(() -> Component.literal("[Footfall] all prints cleared."), false);
                    return 1;
                }))
                .then(Commands.literal("ring").executes(ctx -> {
                    Minecraft mc = Minecraft.getInstance();
                    ClientLevel level = mc.level;
                    if (level == null || mc.player == null) {
                        ctx.getSource().sendFailure(Component.literal("[Footfall] not in a world."));
                        return 0;
                    }
                    int placed = stampRing(level, mc.player);
                    // Zero means every sampled column was unloaded or its top block had no
                    // GroundMaterial.
                    if (placed == 0) {
                        ctx.getSource().sendSuccess(() -> Component.literal(
                                "[Footfall] no soft ground around you — stand near snow, sand, mud, gravel or dirt."), false);
                    } else {
                        ctx.getSource().sendSuccess(() -> Component.literal(
                                "[Footfall] stamped " + placed + " test prints around you."), false);
                    }
                    return 1;
                })));
    }

    /** Stamps up to 12 test prints in a ring around the player, wherever the ground is soft. */
    private static int stampRing(ClientLevel level, LocalPlayer player) {
        FootfallConfig cfg = FootfallConfig.get();
        int placed = 0;
        int samples = 12;
        for (int i = 0; i < samples; i++) {
            // Twelve angles 30 degrees apart at radius 2.2; i = 3 gives pi/2, so that sample lands
            // 2.2 blocks toward +Z.
            double ang = (i / (double) samples) * Math.PI * 2.0;
            double x = player.getX() + Math.cos(ang) * 2.2;
            double z = player.getZ() + Math.sin(ang) * 2.2;
            // The MOTION_BLOCKING height is the first free Y above the top blocking block, so top
            // - 1 is the block the print lies on.
            int top = level.getHeight(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(x), (int) Math.floor(z));
            BlockPos ground = new BlockPos(
                    (int) Math.floor(x), top - 1, (int) Math.floor(z));
            if (!level.isLoaded(ground)) continue;
            BlockState state = level.getBlockState(ground);
            GroundMaterial material = GroundMaterial.of(state);
            if (material == null) continue;
            double shapeTop = 1.0;
            VoxelShape shape = state.getShape(level, ground);
            // Partial blocks have a lower shape top, and an empty shape falls back to 1.0. A shape
            // topping at 0.5 on ground Y 63 puts the print at 63.512.
            if (!shape.isEmpty()) shapeTop = shape.max(Direction.Axis.Y);
            // The small 0.012 lift keeps the quad just above the block face it lies on.
            double surfaceY = ground.getY() + shapeTop + 0.012;
            // Light is read 0.1 above the print's surface, and both values are stored in the Print
            // for shading later.
            BlockPos litPos = BlockPos.containing(x, surfaceY + 0.1, z);
            int blockLight = level.getBrightness(LightLayer.BLOCK, litPos);
            int skyLight = level.getBrightness(LightLayer.SKY, litPos);
            // With yaw = angle + pi/2, the renderer's forward vector (-sin, cos) becomes (-cos
            // ang, -sin ang), pointing each print at the player. Even indices are right feet, all
            // are feet rather than paws, and all are at scale 1.
            FootprintRenderer.Print p = new FootprintRenderer.Print(x, surfaceY, z,
                    (float) (ang + Math.PI * 0.5), i % 2 == 0, false, 1f,
                    material.r, material.g, material.b, blockLight, skyLight, level.getGameTime());
            // add drops the oldest prints once the clamped budget is reached, so a full deque
            // loses its oldest twelve to a ring.
            FootprintRenderer.INSTANCE.add(p, cfg.maxPrints());
            placed++;
        }
        return placed;
    }
}
