/*
 * JUnit tests of the schematic. JUnit builds a fresh instance for every test, so each test
 * re-registers the schematic and fetches it through Example.start. Each test also gets a player at
 * level 0, a stack of two Items.f_42517_ used as books, and a sword with sharpness 3 on the blade
 * and treasure-only mending 2 on the hilt.
 */
package net.syvalix.dismoduleenchantment;

import static org.junit.Assert.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.Test;

public class DisBlockEnchantSchematicTest {
    DisBlockEnchantSchematic schematic = Example.start();
    Player player = new Player();
    ItemStack[] books = {new ItemStack(Items.f_42517_, 2)};
    ItemStack sword = Example.modularItem("sharpness=3@blade", "mending=2*@hilt");

    @Test
    public void start() {
        assertEquals(DisModuleEnchantment.MODID, schematic.getSources()[0]);
    }

    @Test
    public void listing() {
        assertEquals("Disenchant", schematic.getName());
        assertTrue(schematic.isRelevant(sword) && schematic.isApplicableForSlot("blade", sword));
        // A mapping whose id has no registered enchantment must not make the guard slot
        // applicable.
        sword.m_41737_("EnchantmentMapping").put("unregistered", "guard");
        assertFalse(schematic.isRelevant(books[0]) || schematic.isApplicableForSlot(null, sword) || schematic.isApplicableForSlot("grip", sword) || schematic.isApplicableForSlot("guard", sword));
    }

    @Test
    public void material() {
        assertSame(Items.f_42517_, schematic.getSlotPlaceholders(sword, 0)[0].m_41720_());
        // Zero-count stacks and the sword itself are refused as material.
        assertFalse(schematic.acceptsMaterial(sword, "blade", 0, new ItemStack(Items.f_42517_, 0)) || schematic.acceptsMaterial(sword, "blade", 0, sword));
    }

    @Test
    public void costAndPermission() {
        // The blade, with sharpness 3, costs 3, and the hilt, with treasure-only mending 2, costs
        // 6.
        assertEquals(3, schematic.getExperienceCost(sword, books, "blade"));
        assertEquals(6, schematic.getExperienceCost(sword, books, "hilt"));
        player.f_36078_ = 3;
        // Level 3 affords the blade but not the hilt, and creative mode below lets the hilt
        // through anyway.
        assertTrue(schematic.canApplyUpgrade(player, sword, books, "blade", null));
        assertFalse(schematic.canApplyUpgrade(player, sword, books, "hilt", null) || schematic.canApplyUpgrade(player, sword, new ItemStack[]{sword}, "blade", null));
        player.creative = true;
        assertTrue(schematic.canApplyUpgrade(player, sword, books, "hilt", null));
    }

    @Test
    public void apply() {
        // The 35 entries leave one free place, so the first book lands at index 35 and the second
        // overflows and is dropped.
        for (int i = 0; i < 35; i++) player.m_150109_().add(sword);
        ItemStack result = schematic.applyUpgrade(sword, books, true, "blade", player);
        schematic.applyUpgrade(sword, books, true, "blade", player);
        assertEquals("[2]{mending=hilt} [3] [3] 0 false", result.enchantments.values() + "" + result.m_41737_("EnchantmentMapping") + " " + player.m_150109_().get(35).enchantments.values() + " " + player.dropped.get(0).enchantments.values() + " " + books[0].m_41613_() + " " + schematic.isApplicableForSlot("blade", result));
        // The input sword and its mapping are left as they were, after both calls.
        assertEquals("[3, 2]{sharpness=blade, mending=hilt}", sword.enchantments.values() + "" + sword.m_41737_("EnchantmentMapping"));
    }

    @Test
    public void preview() {
        schematic.applyUpgrade(sword, books, false, "blade", player);
        // A preview gives out no book and spends none, so the count stays at 2.
        assertEquals("[] [] 2", player.m_150109_() + " " + player.dropped + " " + books[0].m_41613_());
    }
}
