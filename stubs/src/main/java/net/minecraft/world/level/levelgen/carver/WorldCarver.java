// Stand-in for Minecraft's WorldCarver.
package net.minecraft.world.level.levelgen.carver;

public class WorldCarver {}
