// Stand-in for Minecraft's BlockTags: the block tags the mod reads, with their members.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> SNOW = new TagKey<>(Set.of(Blocks.SNOW, Blocks.SNOW_BLOCK, Blocks.POWDER_SNOW));
    public static final TagKey<Block> SAND = new TagKey<>(Set.of(Blocks.SAND, Blocks.RED_SAND, Blocks.SUSPICIOUS_SAND));

    private BlockTags() {
    }
}
