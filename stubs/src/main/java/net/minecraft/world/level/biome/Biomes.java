// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.resources.Identifier;

public final class Biomes {
    /**
     * An Identifier here, not Minecraft's ResourceKey.
     */
    public static final Identifier LUSH_CAVES = Identifier.withDefaultNamespace("lush_caves");
}
