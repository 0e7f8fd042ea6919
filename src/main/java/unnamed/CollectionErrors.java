/* R8-outlined throw of an empty collection's maxOf/first. */
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwEmpty() {
        throw new NoSuchElementException();
    }

    /** The same throw under the name StationQueries calls. */
    public static void noSuchElement() {
        throwEmpty();
    }
}
