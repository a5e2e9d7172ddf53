// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    private final Item item;
    private int count;
    private CompoundTag tag = new CompoundTag();
    /**
     * These are not NBT-backed, unlike Minecraft's enchantments.
     */
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag.m_6426_();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public CompoundTag m_41737_(String key) {
        return tag.get(key) instanceof CompoundTag child ? child : null;
    }

    public CompoundTag m_41784_() {
        return tag;
    }

    public Item m_41720_() {
        return item;
    }

    /**
     * Only the count matters here, while Minecraft also checks for air.
     */
    public boolean m_41619_() {
        return count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
