// Stand-in for Minecraft's CarvingMask.
package net.minecraft.world.level.chunk;

public class CarvingMask {}
