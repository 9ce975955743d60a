// Stand-in for Minecraft's WorldGenLevel: one chunk.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public record WorldGenLevel(RegistryAccess registryAccess, int getMinY, int getHeight, ChunkAccess chunk) {
    public BlockState getBlockState(BlockPos pos) {
        return chunk.getBlockState(pos);
    }

    /**
     * Ignores flags and always returns true, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        chunk.setBlockState(pos, state);
        return true;
    }
}
