/*
 * Immutable pair of a TypefaceRef and a TextStyleRef.
 */
package unnamed;

public final class ModifierPair {
    public final TypefaceRef first;
    public final TextStyleRef second;

    public ModifierPair(TypefaceRef first, TextStyleRef second) {
        this.first = first;
        this.second = second;
    }

}
