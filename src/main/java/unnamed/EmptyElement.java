/*
 * Singleton node element whose state is always a new EmptyNode. applyState only casts the state
 * and changes nothing. Equality is identity, and hashCode returns a fixed constant.
 */
package unnamed;

final class EmptyElement extends NodeElement {
    public static final EmptyElement INSTANCE = new EmptyElement();

    public EmptyElement() {
    }

    @Override
    public final ElementNode createState() {
        return new EmptyNode();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void applyState(ElementNode state) {
        EmptyNode node = (EmptyNode) state;
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }
}
