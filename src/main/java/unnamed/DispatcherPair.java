/*
 * Holds a navigation dispatcher and a back-press dispatcher, either of which may be null but not
 * both.
 */
package unnamed;

public final class DispatcherPair {
    public final NavEventDispatcher navigationDispatcher;
    public final BackPressedDispatcher backPressedDispatcher;

    public DispatcherPair(NavEventDispatcher navDispatcher, BackPressedDispatcher backDispatcher) {
        this.navigationDispatcher = navDispatcher;
        this.backPressedDispatcher = backDispatcher;
        // The chosen expression is null only when both arguments are null. The throw null is
        // reached only if fail returns.
        if ((navDispatcher == null ? backDispatcher : navDispatcher) == null) {
            IllegalStateReporter.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
