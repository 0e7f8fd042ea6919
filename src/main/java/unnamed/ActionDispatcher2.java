/*
 * Maps a kind byte to one fixed reaction. c() sends an action object through the zz1 dispatcher's
 * b, sets the StringState tracker's text to a route-like string or null, and always returns cd7.a.
 */
package unnamed;

public final class ActionDispatcher2 implements xz1 {
    /**
     * Selects the branch in c(); any value of 7 or more behaves like the pin case that sends
     * PinAction2.
     */
    public final byte kind;
    public final StringState tracker;
    public final zz1 dispatcher;

    /**
     * Fixes kind at 2, the only branch that accepts a null tracker.
     */
    public ActionDispatcher2(StringState tracker, zz1 dispatcher) {
        this.kind = 2;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
    }

    public ActionDispatcher2(zz1 dispatcher, StringState tracker, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
    }

    @Override
    public final Object c() {
        // Kinds 0 and 1 do the same work. Every kind except 2 calls setText on tracker without a
        // null check, so those kinds need a non-null tracker.
        switch (this.kind) {
            case 0:
                zz1 callback = this.dispatcher;
                callback.b(VpnNoop.INSTANCE);
                this.tracker.setText(null);
                return cd7.a;
            case 1:
                zz1 callback2 = this.dispatcher;
                callback2.b(VpnNoop.INSTANCE);
                this.tracker.setText(null);
                return cd7.a;
            case 2:
                // When a tracker is present only its text changes and nothing is dispatched;
                // LanguageAction.LANGUAGE is sent only when tracker is null.
                StringState currentTracker = this.tracker;
                if (currentTracker != null) {
                    currentTracker.setText("language");
                } else {
                    this.dispatcher.b(LanguageAction.LANGUAGE);
                }
                return cd7.a;
            case 3:
                this.dispatcher.b(VpnSetupAction.INSTANCE);
                this.tracker.setText("vpn-setup");
                return cd7.a;
            case 4:
                this.dispatcher.b(VpnLocationAction.INSTANCE);
                this.tracker.setText("vpn-location");
                return cd7.a;
            case 5:
                this.dispatcher.b(VpnDoneAction.INSTANCE);
                this.tracker.setText(null);
                return cd7.a;
            case 6:
                this.dispatcher.b(PinAction.INSTANCE);
                this.tracker.setText("pin");
                return cd7.a;
            default:
                this.dispatcher.b(PinAction2.INSTANCE);
                this.tracker.setText("pin");
                return cd7.a;
        }
    }
}
