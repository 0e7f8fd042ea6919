package unnamed;

/**
 * Element whose createState makes one CallbackNode holding the action. applyState later replaces
 * only that node's callback with the current action, so the node itself is kept across updates.
 */
final class SourceStateAdapter extends NodeElement {
    public final ActionCallback3 action;

    public SourceStateAdapter(ActionCallback3 action) {
        this.action = action;
    }

    @Override
    public final ElementNode createState() {
        CallbackNode node = new CallbackNode();
        node.callback = this.action;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {

            return true;
        }

        if (!(other instanceof SourceStateAdapter)) {
            return false;
        }
        SourceStateAdapter adapter = (SourceStateAdapter) other;
        // Actions are compared by reference, so two adapters are equal only when they hold the
        // same action object.
        return this.action == adapter.action;
    }

    @Override
    public final void applyState(ElementNode state) {
        ((CallbackNode) state).callback = this.action;
    }

    @Override
    public final int hashCode() {
        // A null action hashes to 0; otherwise the hash is the action's hash times 31.
        return this.action == null ? 0 : this.action.hashCode() * 31;
    }
}
