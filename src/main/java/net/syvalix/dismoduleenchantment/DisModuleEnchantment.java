/*
 * Forge constructs this mod entry class, and its constructor registers one
 * DisBlockEnchantSchematic in Tetra's shared SchematicRegistry under that schematic's getKey.
 */
package net.syvalix.dismoduleenchantment;

import net.minecraftforge.fml.common.Mod;
import se.mickelus.tetra.module.schematic.SchematicRegistry;

@Mod(DisModuleEnchantment.MODID)
public class DisModuleEnchantment {
    public static final String MODID = "dis_module_enchantment";

    public DisModuleEnchantment() {
        SchematicRegistry.instance.registerSchematic(new DisBlockEnchantSchematic());
    }
}
