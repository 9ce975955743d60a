// Stand-in for Minecraft's TagKey: the tag's values are read once from its data file on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public record TagKey<T>(String values) {
    public static <T> TagKey<T> create(Identifier registry, Identifier location) {
        String file = "/data/" + location.namespace() + "/tags/" + registry.path() + "/" + location.path() + ".json";
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            return new TagKey<>(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean contains(Identifier id) {
        // Nested #tag entries never match here, while Minecraft expands them.
        return values.contains('"' + id.namespace() + ':' + id.path() + '"');
    }
}
