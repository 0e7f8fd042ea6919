/*
 * The shared empty list the app's states use as a default: kotlin's EmptyList (its one instance),
 * under the name the callers use.
 */
package unnamed;

public final class EmptyItems {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
