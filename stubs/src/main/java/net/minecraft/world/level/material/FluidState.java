// Stand-in for Minecraft's FluidState, and its Fluid too.
package net.minecraft.world.level.material;

public final class FluidState {
    public boolean is(FluidState fluid) {
        return this == fluid;
    }
}
