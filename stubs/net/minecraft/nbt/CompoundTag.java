// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Ordered, holding any value, while Minecraft's holds Tags, unordered.
 */
public class CompoundTag extends LinkedHashMap<String, Object> {
    public Set<String> m_128431_() {
        return keySet();
    }

    public String m_128461_(String key) {
        return get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof CompoundTag child ? child.m_6426_() : value));
        return copy;
    }
}
