/*
 * Subclass of p98 that only passes its r98 parent to the superclass constructor.
 */
package unnamed;

public final class StatementAdapter extends p98 {
    public StatementAdapter(r98 parent) {
        super(parent);
    }
}
