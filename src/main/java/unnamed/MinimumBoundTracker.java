/*
 * While the delegate visits an entry, minBound is narrowed to the smaller of its current value and
 * the entry's bound. Afterwards minBound is restored to its previous value.
 */
package unnamed;

public final class MinimumBoundTracker {
    public TimeBound minBound;
    public EntryVisitor delegate;

    public final void dispatch(ThemeProvider themeProvider, BoundedEntry entry) {
        TimeBound bound = entry.bound();
        TimeBound current = this.minBound;
        this.minBound = bound.compareTo(current) < 0 ? bound : current;
        this.delegate.visit(themeProvider, entry);
        this.minBound = current;
    }
}
