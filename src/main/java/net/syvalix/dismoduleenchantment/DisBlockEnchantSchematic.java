/*
 * Implements a Tetra upgrade schematic that removes one enchantment from a slot of a modular item
 * and gives it back to the player as an enchanted book. The enchantment for a slot is found by
 * scanning the item's EnchantmentMapping tag for an entry whose value equals the slot name.
 * getTargetEnchantmentString resolves that id through a shared cache, and getTargetEnchantment
 * turns it into a registry entry. Slot applicability, experience cost and the upgrade itself all
 * go through this lookup, so a slot with no mapped enchantment is not applicable. Each real
 * application consumes one unit of the configured material.
 */
package net.syvalix.dismoduleenchantment;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

import se.mickelus.tetra.aspect.TetraEnchantmentHelper;
import se.mickelus.tetra.gui.GuiTextures;
import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.data.GlyphData;
import se.mickelus.tetra.module.schematic.OutcomePreview;
import se.mickelus.tetra.module.schematic.SchematicType;
import se.mickelus.tetra.module.schematic.UpgradeSchematic;

public class DisBlockEnchantSchematic implements UpgradeSchematic {
    public static String localizationPrefix = "tetra/schematic/";
    public static String key = "dis_book_enchant";
    public static String nameSuffix = ".name";
    public static String descriptionSuffix = ".description";
    public static String slotSuffix = ".slot1";
    public GlyphData glyph;
    /**
     * Shared by all instances. It stays null until a schematic is constructed, and each
     * construction reassigns it.
     */
    public static Item UseItem ;
    /**
     * Results are keyed by the "id" string, mapping tag and slot.
     */
    public static Cache<String, String> enchantmentCache = CacheBuilder.newBuilder().maximumSize(1000).expireAfterWrite(5, TimeUnit.MINUTES).build();



    public DisBlockEnchantSchematic() {
        this.glyph = new GlyphData(GuiTextures.glyphs, 96, 224);
        // This writes the static material field, so the placeholders and material checks of every
        // instance use this item.
        this.UseItem = Items.f_42517_;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return I18n.m_118938_(localizationPrefix + this.getKey() + nameSuffix);
    }

    public String[] getSources() {
        return new String[]{"dis_module_enchantment"};
    }

    public String getDescription(ItemStack itemStack) {
        return I18n.m_118938_(localizationPrefix + this.getKey() + descriptionSuffix);
    }

    public int getNumMaterialSlots() {
        return 1;
    }

    public String getSlotName(ItemStack itemStack, int i) {
        return I18n.m_118938_(localizationPrefix + this.getKey() + slotSuffix);
    }

    public ItemStack[] getSlotPlaceholders(ItemStack itemStack, int i) {
        return new ItemStack[]{this.UseItem.m_7968_()};
    }

    public int getRequiredQuantity(ItemStack itemStack, int i, ItemStack material) {
        return 1;
    }

    public boolean acceptsMaterial(ItemStack itemStack, String slot, int i, ItemStack material) {
        // An empty stack is rejected before its item is compared.
        if  (material.m_41619_())
            return false;
        return material.m_41720_() == this.UseItem;
    }

    public boolean isMaterialsValid(ItemStack itemStack, String slot, ItemStack[] itemStacks) {
        // Only the first stack is checked, which fits the single material slot. The array must
        // hold at least one stack.
        return this.acceptsMaterial(itemStack, slot, 0, itemStacks[0]);
    }

    public boolean isRelevant(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof IModularItem;
    }

    public boolean isApplicableForSlot(String slot, ItemStack itemStack) {
            // True only when the slot has a mapped enchantment id that the registry resolves to a
            // non-null entry.
            return getTargetEnchantment(itemStack,slot) != null;

    }

    public boolean canApplyUpgrade(Player player, ItemStack itemStack, ItemStack[] itemStacks, String slot, Map<ToolAction, Integer> map) {
        // The materials must match first. After that, either the m_7500_ check on the player
        // passes or the player's f_36078_ value must cover the cost; for example, a cost of 6
        // needs at least 6.
        return this.isMaterialsValid(itemStack, slot, itemStacks) && (player.m_7500_() || player.f_36078_ >= this.getExperienceCost(itemStack, itemStacks, slot));
    }

    public boolean isIntegrityViolation(Player player, ItemStack itemStack, ItemStack[] itemStacks, String slot) {
        return false;
    }

    public ItemStack applyUpgrade(ItemStack inItemStack, ItemStack[] materials, boolean isReal, String targetSlot, Player player) {
        // The upgrade works on a copy so the input stack is not changed. The removal below also
        // runs when isReal is false, so previews show the stripped item.
        ItemStack outItemStack = inItemStack.m_41777_();
        Enchantment enchantment = getTargetEnchantment(inItemStack,targetSlot);
        if (isReal) {
            // The book's level is read from the input stack, because the copy loses the
            // enchantment afterwards.
            ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(enchantment, EnchantmentHelper.getTagEnchantmentLevel(enchantment,inItemStack)));
            // If the inventory cannot take the book, the book is passed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(book)) player.m_36176_(book,false);
            // Consumes exactly one unit of the material, which matches getRequiredQuantity.
            materials[0].m_41774_(1);

        }
        TetraEnchantmentHelper.removeEnchantment(outItemStack,enchantment);
        return outItemStack;
    }

    public boolean checkTools(ItemStack itemStack, ItemStack[] itemStacks, Map<ToolAction, Integer> map) {
        return true;
    }

    public Map<ToolAction, Integer> getRequiredToolLevels(ItemStack itemStack, ItemStack[] itemStacks) {
        return Map.of();
    }

    public SchematicType getType() {
        return SchematicType.improvement;
    }

    public GlyphData getGlyph() {
        return this.glyph;
    }

    public OutcomePreview[] getPreviews(ItemStack itemStack, String slot) {
        return new OutcomePreview[0];
    }

    public int getExperienceCost(ItemStack targetStack, ItemStack[] consumedComponents, String slotKey) {
        Enchantment enchantment = getTargetEnchantment(targetStack,slotKey);
        if (enchantment != null) {
            int multiplier = 1;
            // For example, a level 2 enchantment costs 2, or 6 when m_6591_ is true.
            if (enchantment.m_6591_()) multiplier = multiplier *3;
            return EnchantmentHelper.getTagEnchantmentLevel(enchantment,targetStack) * multiplier;

        }
        // A slot with no mapped enchantment costs nothing.
        return 0;
    }

    public static Enchantment getTargetEnchantment(ItemStack itemStack,String slotKey) {
        String enchant = getTargetEnchantmentString(itemStack, slotKey);
        // An empty id means no mapping exists for the slot. Returning null makes callers treat the
        // slot as not applicable.
        if (enchant.isEmpty()) return null;
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchant));
    }

    public static String getTargetEnchantmentString(ItemStack itemStack,String slotKey) {
        // This is null when the item has no mapping tag. It still goes into the cache key as text.
        CompoundTag compoundTag = itemStack.m_41737_("EnchantmentMapping");

        try {
            // cached per item id, mapping and slot
            String key = itemStack.m_41784_().m_128461_("id") + "-" + compoundTag;
            // A null slot adds nothing to the key and never matches a mapping value, so it yields "".
            if (slotKey != null) key = key + "-" + slotKey;
            // The loader runs only on a cache miss. It returns the first mapping key whose value
            // equals the slot name, so an entry minecraft:sharpness mapped to a slot yields that
            // id for that slot.
            return enchantmentCache.get(key,() -> {
                if (compoundTag == null) {
                    return "";
                } else return compoundTag.m_128431_().stream().filter(k -> compoundTag.m_128461_(k).equals(slotKey)).findFirst().orElse("");
            });

        } catch (ExecutionException e) {
            // A failing loader falls back to the same empty result as an unmapped slot.
            return "";
        }

    }
}
