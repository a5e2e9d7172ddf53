// Stand-in for Tetra.
package se.mickelus.tetra.aspect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class TetraEnchantmentHelper {
    public static void removeEnchantment(ItemStack stack, Enchantment enchantment) {
        stack.enchantments.remove(enchantment);
        if (stack.m_41737_("EnchantmentMapping") != null) stack.m_41737_("EnchantmentMapping").keySet().removeIf(id -> ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id)) == enchantment);
    }
}
