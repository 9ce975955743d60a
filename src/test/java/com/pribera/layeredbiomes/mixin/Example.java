/*
 * Runs the mod's mixin handlers outside a game. Each scenario builds a tiny world from the stub
 * Minecraft types, calls one handler through inject, and reads back its effect: cave air in a
 * chunk, lush caves picked over a surface biome, or the block left after carving. inject finds the
 * handler on the mixin class that the passed object extends, and gives it a fresh callback that
 * the caller checks for cancellation or a return value.
 */
package com.pribera.layeredbiomes.mixin;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;
import com.pribera.layeredbiomes.neoforge.SuperflatPlusNeoForge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.carver.CarverConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Starts the mod on a tiny world, doing NeoForge's, Mixin's and Minecraft's part.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        new SuperflatPlusNeoForge();
        System.out.println("Ancient city cavities: ancient_city " + clearedBlocks("ancient_city") + ", trail_ruins " + clearedBlocks("trail_ruins"));
        System.out.println("Surface lush caves: plains y14 " + lushCaves("plains", 14) + ", plains y13 " + lushCaves("plains", 13) + ", ocean y14 " + lushCaves("ocean", 14));
        System.out.println("Dry land caves: stone carver " + carve(true, 3) + ", other carver " + carve(false, 3));
        System.out.println("Caves away from water: x7 " + carve(true, 7) + ", x0 " + carve(true, 0));
    }

    /**
     * Counts cave air in a chunk 16 wide and 32 tall after placeInChunk's handler runs for a start
     * whose one piece spans 4 to 11 on each axis. The registry is Map.get used as getKey, so only
     * this structure maps to the given name. ExampleTest expects 2940 for ancient_city and 0 for
     * trail_ruins.
     */
    static int clearedBlocks(String structureName) throws ReflectiveOperationException {
        Structure structure = new Structure();
        Registry<Structure> structures = Map.of(structure, Identifier.withDefaultNamespace(structureName))::get;
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(0, 0), new HashMap<>());
        WorldGenLevel level = new WorldGenLevel(new RegistryAccess(Map.of(Registries.STRUCTURE, structures)), 0, 32, chunk);
        // Extending the mixin lets inject find the handlers on the superclass, and implementing
        // the StructureStart stub makes this object a structure start too.
        class Start extends StructureStartMixin implements StructureStart {
            public Structure getStructure() {
                return structure;
            }

            public List<StructurePiece> getPieces() {
                return List.of(new StructurePiece(new BoundingBox(4, 4, 4, 11, 11, 11)));
            }
        }
        inject(new Start(), "placeInChunk", level, null, null, null, new BoundingBox(0, 0, 0, 15, 31, 15), chunk.getPos());
        // The map holds only blocks set after the chunk was made, so this counts cave air that the
        // handler wrote.
        return (int)chunk.blocks().values().stream().filter(Blocks.CAVE_AIR.defaultBlockState()::equals).count();
    }

    /**
     * Samples 512 by 512 columns at height y, with surface as the original return value. It counts
     * the columns where the handler returns this exact lushCaves object, since == compares
     * identity.
     */
    static int lushCaves(String surfaceBiome, int y) throws ReflectiveOperationException {
        Holder<Biome> surface = new Holder<>(Identifier.withDefaultNamespace(surfaceBiome));
        Holder<Biome> lushCaves = new Holder<>(Biomes.LUSH_CAVES);
        SurfaceLushCavesMixin source = new SurfaceLushCavesMixin() {
            protected Climate.ParameterList<Holder<Biome>> parameters() {
                return new Climate.ParameterList<>(List.of(new Pair<>(null, surface), new Pair<>(null, lushCaves)));
            }
        };
        int count = 0;
        for (int x = 0; x < 512; x++) {
            for (int z = 0; z < 512; z++) {
                // The null is the climate sampler, and inject turns the final surface into the
                // callback's starting return value.
                CallbackInfoReturnable<Holder<Biome>> biome = inject(source, "getNoiseBiome", x, y, z, null, surface);
                count += biome.getReturnValue() == lushCaves ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Puts water at x -1 and x 8 on row y 0, z 0, then runs carveBlock's handler at x. Unless that
     * cancels, a cancelled getCarveState supplies the block, and water is stored otherwise.
     * Returns the path of the block at x, which is stone if nothing was set.
     */
    static String carve(boolean stoneCarver, int x) throws ReflectiveOperationException {
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(0, 0), new HashMap<>());
        BlockState water = Blocks.WATER.defaultBlockState();
        chunk.setBlockState(new BlockPos.MutableBlockPos().set(-1, 0, 0), water);
        chunk.setBlockState(new BlockPos.MutableBlockPos().set(8, 0, 0), water);
        CarverConfiguration configuration = new CarverConfiguration(stoneCarver ? List.of(Blocks.STONE.builtInRegistryHolder()) : List.of());
        // The subclass is empty, so inject's getSuperclass lands on WorldCarverMixin.
        WorldCarverMixin carver = new WorldCarverMixin() {};
        BlockPos.MutableBlockPos position = new BlockPos.MutableBlockPos().set(x, 0, 0);
        if (!inject(carver, "carveBlock", null, configuration, chunk, null, null, position, null, null, null).isCancelled()) {
            CallbackInfoReturnable<BlockState> state = inject(carver, "getCarveState", null, configuration, position, null);
            chunk.setBlockState(position, state.isCancelled() ? state.getReturnValue() : water);
        }
        return chunk.getBlockState(position).id().path();
    }

    /**
     * Mixin's part: calls the handler injected into the target method with the callback Mixin builds.
     * A RETURN injection takes the original return value after the target's arguments.
     */
    @SuppressWarnings("unchecked")
    private static <C extends CallbackInfo> C inject(Object instance, String target, Object... args) throws ReflectiveOperationException {
        // Only the direct superclass's declared methods are searched. The first handler whose
        // first target starts with the name runs, so a descriptor after the name still matches.
        for (Method handler : instance.getClass().getSuperclass().getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].startsWith(target)) {
                int last = handler.getParameterCount() - 1;
                // The array is sized to the handler's parameter count: extra args are dropped and
                // missing ones are null. The last slot then becomes the callback, and a
                // CallbackInfoReturnable is seeded with that slot's value.
                Object[] call = Arrays.copyOf(args, last + 1);
                call[last] = handler.getParameterTypes()[last] == CallbackInfo.class ? new CallbackInfo(target, inject.cancellable())
                    : new CallbackInfoReturnable<>(target, inject.cancellable(), call[last]);
                handler.setAccessible(true);
                handler.invoke(instance, call);
                return (C)call[last];
            }
        }
        throw new NoSuchMethodException(target);
    }
}
