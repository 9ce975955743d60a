// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Identifier id, FluidState getFluidState) {
    /**
     * Nested tags aren't resolved here, unlike Minecraft.
     */
    public boolean is(TagKey<Block> tag) {
        return tag.contains(id);
    }
}
