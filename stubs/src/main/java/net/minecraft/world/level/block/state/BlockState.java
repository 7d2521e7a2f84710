// Stand-in for Minecraft's BlockState: a block as placed, here its default state.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final VoxelShape shape;

    public BlockState(Block block, VoxelShape shape) {
        this.block = block;
        this.shape = shape;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.members().contains(block);
    }

    /**
     * Ignores level and position; in the game some shapes depend on them.
     */
    public VoxelShape getShape(ClientLevel level, BlockPos pos) {
        return shape;
    }
}
