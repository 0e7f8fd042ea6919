/*
 * Holds one StateStore, created together with the holder; the final field is never reassigned.
 */
package unnamed;

public final class StateHolder3 {
    public final StateStore store = new StateStore();
}
