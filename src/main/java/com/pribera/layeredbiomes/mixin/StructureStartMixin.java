/*
 * Before an ancient city places its blocks in a chunk, hollows out the space around each of its
 * pieces by turning blocks in the layeredbiomes cavity-replaceable tag into cave air. The hook
 * resolves the structure's registry key and returns early for every other structure. Otherwise it
 * scans each piece's enlarged box, clipped to the chunk's writable box and the world height.
 */
package com.pribera.layeredbiomes.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StructureStart.class)
public abstract class StructureStartMixin {
    @Unique
    private static final Identifier SUPERFLAT_PLUS$ANCIENT_CITY = Identifier.withDefaultNamespace("ancient_city");

    @Unique
    private static final TagKey<Block> SUPERFLAT_PLUS$CAVITY_REPLACEABLE =
        TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("layeredbiomes", "ancient_city_cavity_replaceable"));

    /**
     * Runs at the head, so the cavity is cut before the pieces write their own blocks, and those
     * blocks then overwrite any cave air they occupy.
     */
    @Inject(method = "placeInChunk", at = @At("HEAD"))
    private void superflatPlus$clearAncientCityCavities(WorldGenLevel level, StructureManager structureManager,
                                                        ChunkGenerator chunkGenerator, RandomSource random,
                                                        BoundingBox writableBox, ChunkPos chunkPos, CallbackInfo callbackInfo) {
        StructureStart start = (StructureStart)(Object)this;
        // Matching goes by registry key rather than by instance; a null key simply fails the
        // equals test below.
        Identifier structureId = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getKey(start.getStructure());
        if (!SUPERFLAT_PLUS$ANCIENT_CITY.equals(structureId)) {
            return;
        }

        BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos();
        int worldMinY = level.getMinY();
        // Last valid row, inclusive: with a minimum Y of -64 and a height of 384 this is 319.
        int worldMaxY = worldMinY + level.getHeight() - 1;

        for (StructurePiece piece : start.getPieces()) {
            BoundingBox pieceBox = piece.getBoundingBox();
            // Each piece grows by 3 blocks on X and Z and is clipped to the writable box; a piece
            // at X 10..20 with a writable box of 16..31 is scanned over 16..23.
            int minX = Math.max(writableBox.minX(), pieceBox.minX() - 3);
            int maxX = Math.min(writableBox.maxX(), pieceBox.maxX() + 3);
            // The scan starts one block above the piece floor, leaving that layer untouched, and
            // reaches 8 blocks above its top.
            int minY = Math.max(Math.max(writableBox.minY(), worldMinY), pieceBox.minY() + 1);
            int maxY = Math.min(Math.min(writableBox.maxY(), worldMaxY), pieceBox.maxY() + 8);
            int minZ = Math.max(writableBox.minZ(), pieceBox.minZ() - 3);
            int maxZ = Math.min(writableBox.maxZ(), pieceBox.maxZ() + 3);
            // An empty range means the piece misses this chunk.
            if (minX > maxX || minY > maxY || minZ > maxZ) {
                continue;
            }

            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    for (int y = minY; y <= maxY; y++) {
                        position.set(x, y, z);
                        if (level.getBlockState(position).is(SUPERFLAT_PLUS$CAVITY_REPLACEABLE)) {
                            // UPDATE_CLIENTS sends the change without neighbour updates during
                            // generation.
                            level.setBlock(position, Blocks.CAVE_AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }
    }
}
