package dev.galvimex.footfall;

import dev.galvimex.footfall.particle.StepParticles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ParticleStatus;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Watches the entities the client is already rendering, infers a walking cadence from
 * their horizontal movement, and plants a footprint each time a full stride length has
 * been covered.
 *
 * <p>Everything here is client-local: the tick hands off to {@link FootprintRenderer}
 * and never mutates the world.
 */
public final class FootprintTracker {

    public static final FootprintTracker INSTANCE = new FootprintTracker();

    private FootprintTracker() {}

    /** Per-entity step state, keyed by entity id and aged out when the entity leaves view. */
    private static final class StepState {
        double lastX;
        double lastZ;
        double accum;
        boolean rightFoot;
        long lastSeen;
        boolean seeded;
    }

    private final Map<Integer, StepState> states = new HashMap<>();

    @SubscribeEvent
    public void onClientTick(final ClientTickEvent.Post event) {
        final FootfallConfig cfg = FootfallConfig.get();
        final Minecraft mc = Minecraft.getInstance();
        final ClientLevel level = mc.level;
        if (level == null || mc.player == null) {
            // Don't let a stale tracker carry half-strides or fresh tracks into the next world.
            this.states.clear();
            FootprintRenderer.INSTANCE.reset();
            return;
        }
        // Nothing advances while the game is paused.
        if (mc.isPaused()) return;
        if (!cfg.enabled) {
            this.states.clear();
            return;
        }
        final long now = level.getGameTime();

        for (final Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof LivingEntity living)) continue;
            final boolean isSelf = entity == mc.player;
            final boolean isPlayer = entity instanceof Player;
            final float width = entity.getBbWidth();
            final boolean tracked = (isSelf ? cfg.playerPrints : cfg.mobPrints)
                    && !entity.isSpectator()
                    && !entity.isInvisible()
                    && !entity.isPassenger()            // riders don't walk
                    && (!cfg.quietSneaking || !entity.isCrouching())
                    && width >= 0.2f && width <= 1.8f
                    // Only bother with entities within 32 blocks of the player.
                    && entity.distanceToSqr(mc.player) <= 32.0 * 32.0;

            // The entry is created even for untracked entities so lastSeen keeps it alive; it is
            // removed only by the three-second sweep below.
            final StepState st = this.states.computeIfAbsent(entity.getId(), id -> new StepState());
            st.lastSeen = now;
            if (!tracked) {
                // Unseeding makes the first tracked tick record a position instead of measuring a
                // jump from wherever tracking stopped.
                st.seeded = false;
                st.accum = 0.0;
                continue;
            }

            final double x = entity.getX();
            final double z = entity.getZ();
            // The first tracked tick only records a position, so a print needs at least two
            // tracked ticks of movement.
            if (!st.seeded) {
                st.lastX = x;
                st.lastZ = z;
                st.seeded = true;
                continue;
            }
            final double dx = x - st.lastX;
            final double dz = z - st.lastZ;
            st.lastX = x;
            st.lastZ = z;

            final double moved = Math.sqrt(dx * dx + dz * dz);
            // Chunk loads, teleports and respawns show up as position jumps: they must not
            // plant a phantom footprint (or two).
            if (moved > 4.0) {
                st.accum = 0.0;
                continue;
            }
            // No gait while airborne, and sub-jitter movement is not a step.
            if (!entity.onGround() || moved < 1.0e-4) continue;

            st.accum += moved;
            // Stride grows with body width but never drops below 0.55 blocks; a 0.6-wide player
            // gets max(0.55, 0.75) = 0.75.
            final double stride = Math.max(0.55, width * 1.25);
            if (st.accum < stride) continue;
            // Keeping the remainder instead of zeroing preserves cadence: 0.9 accumulated against
            // a 0.75 stride carries 0.15 into the next step.
            st.accum %= stride;
            // Feet alternate per planted step; untracked spells and jumps do not touch this, so
            // the next print continues the sequence.
            st.rightFoot = !st.rightFoot;

            this.plantPrint(level, living, isPlayer, st.rightFoot, dx, dz, cfg);
        }

        // Forget entities that have not been seen for three seconds.
        final var it = this.states.entrySet().iterator();
        while (it.hasNext()) {
            // Game time advances 20 ticks per second, so 60 ticks is the three-second limit;
            // states seen this tick always survive.
            if (now - it.next().getValue().lastSeen > 60L) it.remove();
        }
    }

    /**
     * Turn one detected step into a render-list print (+ an optional particle puff).
     *
     * @param dx movement since the previous check on this entity; gives the print's facing
     *           unless movement is too small, in which case body yaw is used instead
     */
    private void plantPrint(final ClientLevel level, final LivingEntity entity,
                            final boolean isPlayer, final boolean rightFoot,
                            final double dx, final double dz, final FootfallConfig cfg) {
        // Prefer the material the feet stand inside (e.g. snow layers), falling back to the
        // block below.
        final BlockPos feetPos = entity.blockPosition();
        if (!level.isLoaded(feetPos)) return;
        final BlockState feetState = level.getBlockState(feetPos);
        // Powder snow leaves no print.
        if (feetState.is(Blocks.POWDER_SNOW)) return;

        // A null here means the feet block leaves no print, and the block below is tried instead.
        final GroundMaterial inFeet = GroundMaterial.of(feetState);
        final GroundMaterial material;
        final double surfaceY;
        if (inFeet != null) {
            material = inFeet;
            double shapeTop = 1.0;
            final VoxelShape shape = feetState.getShape(level, feetPos);
            // An empty shape keeps the full-block top of 1.0; a one-layer snow block yields 0.125,
            // so the print sits on the layer.
            if (!shape.isEmpty()) shapeTop = shape.max(Direction.Axis.Y);
            // The 0.012 lift keeps the print just above the surface so it does not z-fight with
            // it.
            surfaceY = feetPos.getY() + shapeTop + 0.012;
        } else {
            // Otherwise use the block the entity stands on.
            final BlockPos below = entity.getOnPos();
            if (!level.isLoaded(below)) return;
            material = GroundMaterial.of(level.getBlockState(below));
            if (material == null) return;
            surfaceY = entity.getY() + 0.012;
        }

        // Facing: direction of travel when that is trustworthy, else body yaw.
        final double speedSq = dx * dx + dz * dz;
        final float yaw;
        // Per-tick movement under 0.02 blocks gives an unreliable direction from atan2, so body
        // yaw is used instead.
        if (speedSq > 0.02 * 0.02) {
            // atan2(-dx, dz) matches the game's yaw convention, where 0 faces +Z; moving purely
            // along +Z gives 0.
            yaw = (float) Math.atan2(-dx, dz);
        } else {
            yaw = (float) Math.toRadians(entity.yBodyRot);
        }
        // Scale is relative to a 0.6-wide body: a 0.9-wide mob gets 1.5, and results are clamped
        // to 0.45..1.9.
        final float scale = clamp(entity.getBbWidth() / 0.6f, 0.45f, 1.9f);

        // (cos, sin) of yaw is the sideways axis perpendicular to travel, so sideOff shifts the
        // print left or right of the body centre.
        final double rx = Math.cos(yaw);
        final double rz = Math.sin(yaw);
        // Feet sit 0.13 blocks from the centreline at scale 1.
        final double sideOff = (rightFoot ? 1 : -1) * 0.13 * scale;
        final double px = entity.getX() + rx * sideOff;
        final double pz = entity.getZ() + rz * sideOff;

        // Lighting is sampled once, when the print is planted.
        final BlockPos litPos = BlockPos.containing(px, surfaceY + 0.1, pz);
        // Light values are stored in the print and not refreshed later, so a torch placed
        // afterwards does not relight old tracks.
        final int blockLight = level.getBrightness(LightLayer.BLOCK, litPos);
        final int skyLight = level.getBrightness(LightLayer.SKY, litPos);

        FootprintRenderer.INSTANCE.add(
                new FootprintRenderer.Print(px, surfaceY, pz, yaw, rightFoot, !isPlayer, scale,
                        material.r, material.g, material.b, blockLight, skyLight,
                        level.getGameTime()),
                cfg.maxPrints());

        if (!cfg.stepPuffs) return;
        final Minecraft mc = Minecraft.getInstance();
        if (cfg.respectVanillaParticleSetting) {
            final ParticleStatus status = mc.options.particles().get();
            if (status == ParticleStatus.MINIMAL) return;
            // On the decreased setting roughly half the steps skip their puffs.
            if (status == ParticleStatus.DECREASED && level.getRandom().nextBoolean()) return;
        }
        final RandomSource rng = level.getRandom();
        // One or two puffs per step.
        final int puffs = 1 + rng.nextInt(2);
        for (int i = 0; i < puffs; i++) {
            level.addParticle(StepParticles.PUFF.get(),
                    px + rng.nextGaussian() * 0.06,
                    surfaceY + 0.05,
                    pz + rng.nextGaussian() * 0.06,
                    material.r, material.g, material.b);
        }
    }

    private static float clamp(final float v, final float lo, final float hi) {
        // Returns lo when v is below it, otherwise v capped at hi; a NaN input fails both
        // comparisons and comes back as hi.
        return v < lo ? lo : Math.min(v, hi);
    }
}
