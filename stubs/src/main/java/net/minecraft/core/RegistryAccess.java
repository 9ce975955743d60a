// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.Identifier;

public record RegistryAccess(Map<Identifier, Registry<?>> registries) {
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(Identifier key) {
        // A missing key throws NullPointerException here, where Minecraft throws
        // IllegalStateException.
        return (Registry<T>)Objects.requireNonNull(registries.get(key), key::toString);
    }
}
