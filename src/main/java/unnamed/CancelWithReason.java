/*
 * CancellationException that carries an int reason code for handlers to read.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelWithReason extends CancellationException {
    public final int reason;

    public CancelWithReason(int reason) {
        this.reason = reason;
    }
}
