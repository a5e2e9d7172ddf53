// Plays Forge's and Tetra's workbench's part.
package net.syvalix.dismoduleenchantment;

import java.util.*;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.schematic.SchematicRegistry;

/**
 * Stands in for the workbench: the arguments give the player's levels, the book count and then
 * enchantment specs, and each spec's slot is checked, previewed, applied and charged in turn, with
 * the upgraded item carried into the next round.
 */
public class Example {
    static class ModularItem extends Item implements IModularItem {
    }

    static DisBlockEnchantSchematic start() {
        new DisModuleEnchantment();
        I18n.load(DisModuleEnchantment.MODID);
        return (DisBlockEnchantSchematic) SchematicRegistry.instance.get("dis_book_enchant");
    }

    // <id>=<level>@<slot>, a * after the level marking a treasure-only enchantment.
    static ItemStack modularItem(String... arguments) {
        ItemStack item = new ItemStack(new ModularItem(), 1);
        CompoundTag mapping = new CompoundTag();
        for (String argument : arguments) {
            // "mending=1*@handle" splits into mending, 1* and handle, giving a treasure-only level
            // 1 enchantment mapped to the handle slot.
            String[] parts = argument.split("[=@]");
            Enchantment enchantment = new Enchantment();
            enchantment.treasureOnly = parts[1].endsWith("*");
            ForgeRegistries.ENCHANTMENTS.put(new ResourceLocation(parts[0]), enchantment);
            item.enchantments.put(enchantment, Integer.parseInt(parts[1].replace("*", "")));
            mapping.put(parts[0], parts[2]);
        }
        item.m_41784_().put("EnchantmentMapping", mapping);
        item.m_41784_().put("id", UUID.randomUUID().toString());
        return item;
    }

    public static void main(String[] args) {
        DisBlockEnchantSchematic schematic = start();
        Player player = new Player();
        player.f_36078_ = Integer.parseInt(args[0]);
        ItemStack[] books = {new ItemStack(Items.f_42517_, Integer.parseInt(args[1]))};
        ItemStack item = modularItem(Arrays.copyOfRange(args, 2, args.length));
        System.out.println(schematic.getName() + ": " + schematic.getDescription(item) + " " + schematic.getSlotName(item, 0) + ", relevant " + schematic.isRelevant(item));
        for (int i = 2; i < args.length; i++) {
            String slot = args[i].split("@")[1];
            int cost = schematic.getExperienceCost(item, books, slot);
            boolean applicable = schematic.isApplicableForSlot(slot, item);
            boolean canApply = applicable && schematic.canApplyUpgrade(player, item, books, slot, null);
            System.out.println(slot + ": applicable " + applicable + ", cost " + cost + ", can apply " + canApply);
            if (!canApply) continue;
            System.out.println("preview keeps " + schematic.applyUpgrade(item, books, false, slot, player).enchantments.size());
            item = schematic.applyUpgrade(item, books, true, slot, player);
            if (!player.m_7500_()) player.f_36078_ -= cost;
            List<ItemStack> got = player.dropped.isEmpty() ? player.m_150109_() : player.dropped;
            System.out.println("book " + got.get(got.size() - 1).enchantments.values() + (got == player.dropped ? " dropped" : " in inventory")
                    + ", books " + books[0].m_41613_() + ", levels " + player.f_36078_ + ", enchantments " + item.enchantments.size());
        }
    }
}
