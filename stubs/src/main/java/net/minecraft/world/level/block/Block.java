// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;

public record Block(BlockState defaultBlockState) {
    public static final int UPDATE_CLIENTS = 2;

    /**
     * Builds a new holder on each call, while Minecraft reuses one.
     */
    public Holder<Block> builtInRegistryHolder() {
        return new Holder<>(defaultBlockState.id());
    }
}
