/*
 * Process-wide AtomicReference shared through a static field, initially holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PendingRequestHolder {
    public static final AtomicReference cachedValue = new AtomicReference(null);
}
