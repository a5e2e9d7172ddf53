// Stand-in for Tetra.
package se.mickelus.tetra.module.schematic;

import java.util.HashMap;

public class SchematicRegistry extends HashMap<String, UpgradeSchematic> {
    public static final SchematicRegistry instance = new SchematicRegistry();

    public void registerSchematic(UpgradeSchematic schematic) {
        put(schematic.getKey(), schematic);
    }
}
