/*
 * Modifier element that creates a CallbackNode holding an ActionCallback3. On update it puts the
 * new callback into the existing node rather than building a new one.
 */
package unnamed;

final class CallbackNodeElement extends ModifierNodeElement {
    public final ActionCallback3 callback;

    public CallbackNodeElement(ActionCallback3 actionCallback3) {
        this.callback = actionCallback3;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        CallbackNode callbackNode = new CallbackNode();
        callbackNode.callback = this.callback;
        return callbackNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackNodeElement)) {
            return false;
        }
        // Callbacks are compared by identity, so a new callback instance makes two elements
        // unequal even when the callbacks behave alike.
        return this.callback == ((CallbackNodeElement) obj).callback;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        ((CallbackNode) modifierNode).callback = this.callback;
    }
}
