/*
 * Runnable that delivers one event, carried as an (Integer, TypefaceRef) pair plus LoadInfo, to
 * the owner's host dispatcher when it runs. Variant 0 reports a format change and any other
 * variant reports a discard.
 */
package unnamed;

import android.util.Pair;

public final class PairDelivery implements Runnable {
    public final byte variant;
    public final EventForwarder owner;
    public final Pair pair;
    public final LoadInfo request;

    public PairDelivery(EventForwarder eventForwarder, Pair pair, LoadInfo loadInfo, byte b) {
        this.variant = b;
        this.owner = eventForwarder;
        this.pair = pair;
        this.request = loadInfo;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        LoadInfo loadInfo = this.request;
        Pair pair = this.pair;
        EventForwarder eventForwarder = this.owner;
        switch (b) {
            case 0: {
                EventDispatcher dispatcher = eventForwarder.host.dispatcher;
                // Unboxing pair.first throws a NullPointerException when it is null. The second
                // element is also null-checked before the format change is sent.
                int intValue = (Integer) pair.first;
                TypefaceRef second = (TypefaceRef) pair.second;
                second.getClass();
                dispatcher.notifyFormatChanged(intValue, second, loadInfo);
                return;
            }
            default:
                // The discard path passes the second element without a null check.
                eventForwarder.host.dispatcher.notifyDiscarded((Integer) pair.first, (TypefaceRef) pair.second, loadInfo);
                return;
        }
    }
}
