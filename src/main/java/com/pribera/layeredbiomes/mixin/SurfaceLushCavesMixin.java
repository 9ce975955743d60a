/*
 * Replaces the chosen surface biome with lush caves inside rare circular patches, except where it
 * is an ocean or river. After the multi-noise source picks a biome, the hook checks the height and
 * then the patch test, which hashes a 48-quart grid cell to decide whether the cell holds a patch
 * and where its disc lies. The lush caves holder comes from this source's own parameter list and
 * is cached per instance.
 */
package com.pribera.layeredbiomes.mixin;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class SurfaceLushCavesMixin {
    /**
     * Stays null if the parameter list has no lush caves, so the search repeats on each call and
     * nothing is replaced.
     */
    @Unique
    private Holder<Biome> superflatPlus$lushCaves;

    @Shadow
    protected abstract Climate.ParameterList<Holder<Biome>> parameters();

    @Inject(method = "getNoiseBiome(IIILnet/minecraft/world/level/biome/Climate$Sampler;)Lnet/minecraft/core/Holder;", at = @At("RETURN"), cancellable = true)
    private void superflatPlus$addRareSurfaceLushCaves(int x, int y, int z, Climate.Sampler sampler,
                                                       CallbackInfoReturnable<Holder<Biome>> callbackInfo) {
        // Coordinates are in quart (4-block) units; only rare circular regions at y >= 14 are replaced.
        if (y < 14 || !superflatPlus$isRareLushRegion(x, z)) {
            return;
        }

        Holder<Biome> surfaceBiome = callbackInfo.getReturnValue();
        if (!surfaceBiome.is(BiomeTags.IS_OCEAN) && !surfaceBiome.is(BiomeTags.IS_RIVER)) {
            Holder<Biome> lushCaves = superflatPlus$getLushCaves();
            if (lushCaves != null) {
                callbackInfo.setReturnValue(lushCaves);
            }
        }
    }

    @Unique
    private Holder<Biome> superflatPlus$getLushCaves() {
        if (superflatPlus$lushCaves == null) {
            superflatPlus$lushCaves = parameters().values().stream()
                .map(Pair::getSecond)
                .filter(biome -> biome.is(Biomes.LUSH_CAVES))
                .findFirst()
                .orElse(null);
        }
        return superflatPlus$lushCaves;
    }

    @Unique
    private static boolean superflatPlus$isRareLushRegion(int x, int z) {
        int cellX = Math.floorDiv(x, 48);
        int cellZ = Math.floorDiv(z, 48);
        long hash = superflatPlus$mix(cellX, cellZ);
        // About one cell in 64 gets a patch; shifted bits of the same hash pick its centre and
        // radius.
        if (Math.floorMod(hash, 64) != 0) {
            return false;
        }

        // The centre falls 12..35 quarts into the cell and the radius is 8..14, so a disc can
        // cross the cell edge, but points past it are tested against their own cell, which clips
        // the disc.
        int centerX = cellX * 48 + 12 + Math.floorMod(hash >>> 8, 24);
        int centerZ = cellZ * 48 + 12 + Math.floorMod(hash >>> 16, 24);
        int radius = 8 + Math.floorMod(hash >>> 24, 7);
        int deltaX = x - centerX;
        int deltaZ = z - centerZ;
        return deltaX * deltaX + deltaZ * deltaZ <= radius * radius;
    }

    @Unique
    private static long superflatPlus$mix(int x, int z) {
        // The int coordinates widen to long before multiplying, and the shift-xor and multiply
        // steps spread the cell bits so the low bits and shifted fields vary between neighbouring
        // cells.
        long hash = x * 0x4f9939f508L + z * 0x1ef1565bd5L + 0x5deece66dL;
        hash ^= hash >>> 33;
        hash *= 0xff51afd7ed558ccdL;
        hash ^= hash >>> 33;
        return hash;
    }
}
