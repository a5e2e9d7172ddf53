// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(new EnchantedBookItem(), 1);
        // Minecraft stores this under StoredEnchantments instead.
        book.enchantments.put(instance.f_44947_(), instance.f_44948_());
        return book;
    }
}
