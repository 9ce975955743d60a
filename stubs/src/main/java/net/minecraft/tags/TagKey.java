// Stand-in for Minecraft's TagKey: the tag's values are read from its data file on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier registry, Identifier location) {
    public static <T> TagKey<T> create(Identifier registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(Identifier id) {
        String file = "/data/" + location.namespace() + "/tags/" + registry.path() + "/" + location.path() + ".json";
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains('"' + id.namespace() + ':' + id.path() + '"');
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
