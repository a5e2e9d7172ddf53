// Stand-in for Tetra.
package se.mickelus.tetra.module.data;

import net.minecraft.resources.ResourceLocation;

public record GlyphData(ResourceLocation textureLocation, int textureX, int textureY) {
}
