// Stand-in for Minecraft's Blocks: the blocks the mod and the host name, shaped as in the game.
package net.minecraft.world.level.block;

/**
 * Each block here is only the height of one shape, with no properties or behaviour of its own.
 */
public final class Blocks {
    public static final Block AIR = new Block(0);
    public static final Block STONE = new Block(1);
    /** One layer of snow. */
    public static final Block SNOW = new Block(2 / 16.0);
    public static final Block SNOW_BLOCK = new Block(1);
    public static final Block POWDER_SNOW = new Block(1);
    public static final Block SAND = new Block(1);
    public static final Block RED_SAND = new Block(1);
    public static final Block SUSPICIOUS_SAND = new Block(1);
    public static final Block MUD = new Block(1);
    public static final Block MUDDY_MANGROVE_ROOTS = new Block(1);
    public static final Block GRAVEL = new Block(1);
    public static final Block SUSPICIOUS_GRAVEL = new Block(1);
    public static final Block DIRT = new Block(1);
    public static final Block COARSE_DIRT = new Block(1);
    public static final Block ROOTED_DIRT = new Block(1);
    public static final Block PODZOL = new Block(1);
    public static final Block MYCELIUM = new Block(1);
    public static final Block DIRT_PATH = new Block(15 / 16.0);
    public static final Block FARMLAND = new Block(15 / 16.0);

    private Blocks() {
    }
}
