/*
 * Forwards each received value to a PlayerCallback, choosing by kind. Kind 0 reports progress from
 * le4.a with rm5.F; every other kind reports a seek computed from a z05 handle.
 */
package unnamed;

public final class FlowCollectorAdapter implements zz1 {
    public final byte kind;
    public final PlayerCallback target;

    public FlowCollectorAdapter(PlayerCallback playerCallback, byte kind) {
        this.kind = kind;
        this.target = playerCallback;
    }

    @Override
    public final Object b(Object input) {
        byte kind = this.kind;
        cd7 unit = cd7.a;
        PlayerCallback playerCallback = this.target;
        switch (kind) {
            case 0:
                playerCallback.onProgress(((le4) input).a, rm5.F);
                return unit;
            case 1:
                z05 resourceHandle = (z05) input;
                // The seek value is read with ei4.E before a() is called on the handle.
                playerCallback.onSeek(ei4.E(resourceHandle, false));
                resourceHandle.a();
                return unit;
            default:
                z05 resourceHandle2 = (z05) input;
                playerCallback.onSeek(ei4.E(resourceHandle2, false));
                resourceHandle2.a();
                return unit;
        }
    }
}
