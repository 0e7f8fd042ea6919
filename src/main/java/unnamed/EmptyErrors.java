/*
 * The failure of first/max over an empty collection, as ChannelGrouper raises it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyErrors {
    private EmptyErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
