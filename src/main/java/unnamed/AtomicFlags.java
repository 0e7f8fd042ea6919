/*
 * A word of bit flags changed atomically (get, compareAndSet): the JDK's AtomicInteger under the
 * name FlagHolder uses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicFlags extends AtomicInteger {
    public AtomicFlags(int initial) {
        super(initial);
    }
}
