// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final FluidState EMPTY = new FluidState();
    public static final FluidState WATER = new FluidState();
}
