package dev.galvimex.footfall;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A coarse classification of how the ground answers a footfall: what tint the print has,
 * and whether it is left at all. A material is a single flat colour.
 */
public enum GroundMaterial {

    SNOW(0.50f, 0.56f, 0.72f),
    SAND(0.55f, 0.47f, 0.33f),
    RED_SAND(0.52f, 0.27f, 0.13f),
    MUD(0.22f, 0.17f, 0.13f),
    GRAVEL(0.35f, 0.35f, 0.38f),
    DIRT(0.30f, 0.22f, 0.14f),
    PODZOL(0.34f, 0.26f, 0.17f),
    MYCELIUM(0.38f, 0.29f, 0.28f),
    PATH(0.40f, 0.32f, 0.19f);

    public final float r;
    public final float g;
    public final float b;

    GroundMaterial(final float r, final float g, final float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * Classify a block state by what it is.
     *
     * @return {@code null} for blocks that leave no print (powder snow and anything not listed)
     */
    public static GroundMaterial of(final BlockState state) {
        // Powder snow is tested first because it carries the snow tag and would otherwise be
        // classed as SNOW.
        if (state.is(Blocks.POWDER_SNOW)) return null;
        if (state.is(BlockTags.SNOW)) return SNOW;
        // Red sand is checked before the sand tag so it keeps its own tint rather than falling
        // into SAND.
        if (state.is(Blocks.RED_SAND)) return RED_SAND;
        if (state.is(BlockTags.SAND)) return SAND;
        if (state.is(Blocks.MUD) || state.is(Blocks.MUDDY_MANGROVE_ROOTS)) return MUD;
        if (state.is(Blocks.GRAVEL) || state.is(Blocks.SUSPICIOUS_GRAVEL)) return GRAVEL;
        // Coarse and rooted dirt share the plain dirt tint.
        if (state.is(Blocks.DIRT) || state.is(Blocks.COARSE_DIRT) || state.is(Blocks.ROOTED_DIRT)) return DIRT;
        if (state.is(Blocks.PODZOL)) return PODZOL;
        if (state.is(Blocks.MYCELIUM)) return MYCELIUM;
        // Farmland is tinted like path.
        if (state.is(Blocks.DIRT_PATH) || state.is(Blocks.FARMLAND)) return PATH;
        return null;
    }
}
