// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import net.minecraft.world.item.ItemStack;

public class Player {
    public boolean creative;
    public int f_36078_;
    public final ArrayList<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();

    public static class Inventory extends ArrayList<ItemStack> {
        public boolean m_36054_(ItemStack stack) {
            // Fills up to 36 entries without merging, unlike Minecraft's slotted inventory.
            return size() < 36 && add(stack);
        }
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        dropped.add(stack);
    }
}
