// Stand-in for Minecraft's ChunkAccess: blocks by packed position, stone where none was set.
package net.minecraft.world.level.chunk;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record ChunkAccess(ChunkPos getPos, Map<Long, BlockState> blocks) {
    public BlockState getBlockState(BlockPos pos) {
        // Minecraft reads air where nothing was set.
        return blocks.getOrDefault(pos.asLong(), Blocks.STONE.defaultBlockState());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos.asLong(), state);
    }
}
