// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>();

    /**
     * Fillable by put, unlike Forge's registry interface.
     */
    public static class IForgeRegistry<V> extends HashMap<ResourceLocation, V> {
        public V getValue(ResourceLocation key) {
            return get(key);
        }
    }
}
