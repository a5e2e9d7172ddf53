// Stand-in for Forge.
package net.minecraftforge.common;

/**
 * Empty, unlike Forge's, which wraps a name.
 */
public class ToolAction {
}
