// Stand-in for Minecraft's CarverConfiguration.
package net.minecraft.world.level.levelgen.carver;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;

public class CarverConfiguration {
    /**
     * A List here, where Minecraft uses a HolderSet.
     */
    public final List<Holder<Block>> replaceable;

    public CarverConfiguration(List<Holder<Block>> replaceable) {
        this.replaceable = replaceable;
    }
}
