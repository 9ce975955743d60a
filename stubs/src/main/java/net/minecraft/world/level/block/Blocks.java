// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block STONE = register("stone", Fluids.EMPTY);
    public static final Block CAVE_AIR = register("cave_air", Fluids.EMPTY);
    public static final Block WATER = register("water", Fluids.WATER);

    /**
     * Gives each block a single state with no properties, unlike Minecraft.
     */
    private static Block register(String name, FluidState fluid) {
        return new Block(new BlockState(Identifier.withDefaultNamespace(name), fluid));
    }
}
