/*
 * Modifier node that hands events to its own host callback and then up the chain of matching
 * ancestors, recursing until findAncestorMatching returns null. provideValue always returns the
 * shared DEFAULT_INSTANCE key.
 */
package unnamed;

public final class ParentAwareView extends ModifierNode implements ValueProvider {
    public static final ParentKey DEFAULT_INSTANCE = new ParentKey((byte) 0);
    public ActionCallback3 host;

    // Passes the event to this node and then to every matching ancestor.
    public final void dispatchToParents(NodeEvent h) {
        this.host.invoke(h);
        // Each ancestor forwards further, so with two matching ancestors the hosts are called
        // three times, nearest first. host must be set on every node in the chain.
        ParentAwareView parentAwareView = (ParentAwareView) AppHelpers2.findAncestorMatching(this);
        if (parentAwareView != null) {
            parentAwareView.dispatchToParents(h);
        }
    }

    @Override
    public final Object provideValue() {
        return DEFAULT_INSTANCE;
    }
}
