// Stand-in for Tetra.
package se.mickelus.tetra.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiTextures {
    public static final ResourceLocation glyphs = new ResourceLocation("tetra:glyphs");
}
