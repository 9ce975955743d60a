// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public record Holder<T>(Identifier key) {
    public boolean is(Identifier id) {
        return key.equals(id);
    }

    public boolean is(TagKey<T> tag) {
        return tag.contains(key);
    }
}
