/*
 * Modifier node that delegates to a FocusHandler wired to its onFocusStateChange method, and on
 * each update looks up a PinHandle by traversal. While focused, it releases the previously held
 * handle before pinning the newly found one, so it holds at most one handle. When not focused, the
 * stored handle is left untouched.
 */
package unnamed;

public final class FocusChangeNode extends DelegatingModifierNode implements ObserverNode, FocusAwareNode {
    public PinHandle focusHandle;
    public final FocusHandler focusHandler;

    public FocusChangeNode() {
        FocusHandler handler = new FocusHandler(0, new BoundMethodReference(2, this, FocusChangeNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 1), 9);
        delegate(handler);
        this.focusHandler = handler;
    }

    @Override
    public final void onUpdate() {
        ValueRef valueRef = new ValueRef();
        TokenSplitter.traverse(this, new VisitorLambda(valueRef, this, (byte) 24));
        PinHandle pinHandle = (PinHandle) valueRef.value;
        if (this.focusHandler.getFocusState().isFocused()) {
            PinHandle previous = this.focusHandle;
            if (previous != null) {
                previous.release();
            }
            if (pinHandle != null) {
                pinHandle.pin();
            } else {
                pinHandle = null;
            }
            this.focusHandle = pinHandle;
        }
    }
}
