package com.pribera.layeredbiomes.mixin;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.CarvingMask;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Aquifer;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.carver.CarvingContext;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.material.Fluids;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldCarver.class)
public abstract class WorldCarverMixin {
    /**
     * Skips carving overworld cave blocks that are in or next to water.
     */
    @Inject(
        method = "carveBlock",
        at = @At("HEAD"),
        cancellable = true
    )
    private void superflatPlus$keepCavesAwayFromWater(
        CarvingContext context,
        CarverConfiguration configuration,
        ChunkAccess chunk,
        Function<BlockPos, Holder<Biome>> biomeGetter,
        CarvingMask carvingMask,
        BlockPos.MutableBlockPos position,
        BlockPos.MutableBlockPos fluidCheckPos,
        Aquifer aquifer,
        MutableBoolean reachedSurface,
        CallbackInfoReturnable<Boolean> callbackInfo
    ) {
        // Returning false reports the block as not carved, and the original body never runs, so
        // the block stays as it was.
        if (superflatPlus$isOverworldCarver(configuration) && superflatPlus$touchesWater(chunk, position)) {
            callbackInfo.setReturnValue(false);
        }
    }

    /**
     * Carves overworld caves as cave air instead of letting the aquifer decide the fill.
     */
    @Inject(
        method = "getCarveState",
        at = @At("HEAD"),
        cancellable = true
    )
    private void superflatPlus$makeLandCavesDry(
        CarvingContext context,
        CarverConfiguration configuration,
        BlockPos position,
        Aquifer aquifer,
        CallbackInfoReturnable<BlockState> callbackInfo
    ) {
        // The aquifer is never consulted, so every block these carvers carve becomes cave air and
        // never fluid.
        if (superflatPlus$isOverworldCarver(configuration)) {
            callbackInfo.setReturnValue(Blocks.CAVE_AIR.defaultBlockState());
        }
    }

    @Unique
    private static boolean superflatPlus$isOverworldCarver(CarverConfiguration configuration) {
        // Any carver whose replaceable set includes stone counts as overworld, whatever dimension
        // it runs in.
        return configuration.replaceable.contains(Blocks.STONE.builtInRegistryHolder());
    }

    @Unique
    private static boolean superflatPlus$touchesWater(ChunkAccess chunk, BlockPos position) {
        int x = position.getX();
        int y = position.getY();
        int z = position.getZ();
        BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();

        // The block itself and the blocks directly above and below are always checked.
        if (
            superflatPlus$isWater(chunk, neighbor.set(x, y, z)) ||
            superflatPlus$isWater(chunk, neighbor.set(x, y - 1, z)) ||
            superflatPlus$isWater(chunk, neighbor.set(x, y + 1, z))
        ) {
            return true;
        }

        // Sideways neighbours are read only inside this chunk's 16x16 columns, so water just
        // across a chunk border is not detected.
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int maxX = minX + 15;
        int maxZ = minZ + 15;

        return (
            (x > minX && superflatPlus$isWater(chunk, neighbor.set(x - 1, y, z))) ||
            (x < maxX && superflatPlus$isWater(chunk, neighbor.set(x + 1, y, z))) ||
            (z > minZ && superflatPlus$isWater(chunk, neighbor.set(x, y, z - 1))) ||
            (z < maxZ && superflatPlus$isWater(chunk, neighbor.set(x, y, z + 1)))
        );
    }

    @Unique
    private static boolean superflatPlus$isWater(ChunkAccess chunk, BlockPos position) {
        // This matches source water, including waterlogged blocks. Flowing water is a different
        // fluid and does not count.
        return chunk.getBlockState(position).getFluidState().is(Fluids.WATER);
    }
}
