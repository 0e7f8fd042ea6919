/*
 * Deferred action on a CursorContext, chosen by kind. Kind 0 applies the pending request with the
 * pending options, and any other kind refreshes the parent context when there is one. Both return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class DeferredAction2 implements Action {
    public final byte kind;
    public final CursorContext owner;

    public DeferredAction2(CursorContext owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CursorContext context = owner;
        switch(kind) {
        case 0:
            CursorRequest request = context.pendingRequest;
            // Throws if pendingRequest is null, before applyRequest runs.
            request.getClass();
            context.applyRequest(request, context.pendingOptions);
            return unit;
        default:
            CursorContext parent = context.parent;
            if(parent != null) {
                parent.refresh();
            }
            return unit;
        }
    }
}
