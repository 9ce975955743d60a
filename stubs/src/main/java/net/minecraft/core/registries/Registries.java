// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public final class Registries {
    /**
     * These are plain Identifiers here, not Minecraft's ResourceKeys.
     */
    public static final Identifier BLOCK = Identifier.withDefaultNamespace("block");
    public static final Identifier BIOME = Identifier.withDefaultNamespace("worldgen/biome");
    public static final Identifier STRUCTURE = Identifier.withDefaultNamespace("worldgen/structure");
}
