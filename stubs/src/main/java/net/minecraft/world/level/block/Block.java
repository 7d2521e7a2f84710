// Stand-in for Minecraft's Block: a kind of block, with the height of its shape.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    private final BlockState defaultState;

    public Block(double height) {
        this.defaultState = new BlockState(this, new VoxelShape(height));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
