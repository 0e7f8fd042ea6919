/*
 * Modifier element that creates a CallbackNode for a callback; when update is called, it hands the
 * new callback to the existing node and invalidates it instead of building another.
 */
package unnamed;

final class LayoutNodeElement extends ModifierNodeElement {
    public final ActionCallback3 source;

    public LayoutNodeElement(ActionCallback3 source) {
        this.source = source;
    }

    @Override
    public final ModifierNode create() {
        return new CallbackNode(new NodeConfig(), this.source);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutNodeElement)) {
            return false;
        }
        // Compares callbacks by identity, so a distinct callback instance always counts as a
        // different element.
        return this.source == ((LayoutNodeElement) obj).source;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        CallbackNode node = (CallbackNode) modifierNode;
        node.callback = this.source;
        node.invalidate();
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
