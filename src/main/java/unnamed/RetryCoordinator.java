/*
 * Holds an AtomicReference state, null at first, and an r94 store. withRetry packs the coordinator
 * and action into a wo0 and hands it with the continuation to re5.v.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RetryCoordinator {

    public final AtomicReference state = new AtomicReference<>(null);
    public final r94 store = new r94();

    public static Object withRetry(RetryCoordinator retryCoordinator, zz1 action, vs0 continuation) {
        retryCoordinator.getClass();
        return re5.v(
                new wo0(
                        retryCoordinator,
                        action,
                        null,
                        (byte) 11
                ),
                continuation
        );
    }
}
