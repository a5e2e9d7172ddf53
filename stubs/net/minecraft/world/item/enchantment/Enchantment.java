// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    public boolean treasureOnly;

    /**
     * Settable here; Minecraft's base class always returns false, and only subclasses override it.
     */
    public boolean m_6591_() {
        return treasureOnly;
    }
}
