// Stand-in for Tetra.
package se.mickelus.tetra.items.modular;

public interface IModularItem {
}
