// Stand-in for Minecraft's CarvingContext.
package net.minecraft.world.level.levelgen.carver;

public class CarvingContext {}
