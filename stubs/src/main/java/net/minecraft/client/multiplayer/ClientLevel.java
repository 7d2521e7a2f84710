// Stand-in for Minecraft's ClientLevel: a flat world, stone at y = 63 and air elsewhere but where set.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributeReader;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Flat world kept in a map; every position counts as loaded here, unlike the game, where positions
 * in chunks the client has not received do not.
 */
public class ClientLevel {
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    private final EnvironmentAttributeReader environmentAttributes = new EnvironmentAttributeReader();
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.getY() == 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean isLoaded(BlockPos pos) {
        return true;
    }

    /** One above the highest block in the column that is not air. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).is(Blocks.AIR)) return y + 1;
        }
        return MIN_Y;
    }

    /** Sky light is 15 where nothing but air stands above, else 0; there is no block light. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        boolean open = getHeight(Heightmap.Types.MOTION_BLOCKING, pos.x(), pos.z()) <= pos.getY() + 1;
        return layer == LightLayer.SKY && open ? 15 : 0;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }

    public List<Entity> entitiesForRendering() {
        return entities;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public RandomSource getRandom() {
        return random;
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        // Goes straight to the particle engine, unlike the game, which may first drop a particle
        // by camera distance and the particle setting.
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }

    public EnvironmentAttributeReader environmentAttributes() {
        return environmentAttributes;
    }
}
