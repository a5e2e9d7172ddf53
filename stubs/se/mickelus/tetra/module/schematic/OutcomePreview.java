// Stand-in for Tetra.
package se.mickelus.tetra.module.schematic;

public class OutcomePreview {
}
