// Stand-in for Minecraft's Climate.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public final class Climate {
    public interface Sampler {}

    public record ParameterList<T>(List<Pair<?, T>> values) {}
}
