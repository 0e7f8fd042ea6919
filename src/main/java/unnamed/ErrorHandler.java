/*
 * R8-outlined static helpers (kotlinx.coroutines calls made from Java). Anyone may APPEND members
 * (same style, one delegation each).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Channel(capacity): a buffered channel that suspends senders (trySend fails) when full. */
    public static Channel createChannel(int capacity, int mask, Function1 onUndeliveredElement) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement);
    }
}
