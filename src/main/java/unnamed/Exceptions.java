/*
 * The failure of first { ... } when no element matches, as ChannelGrouper raises it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Exceptions {
    private Exceptions() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
