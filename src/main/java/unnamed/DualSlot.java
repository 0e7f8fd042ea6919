/*
 * Mutable holder for two Counter2 references, both null until assigned.
 */
package unnamed;

public final class DualSlot {
    public Counter2 first;
    public Counter2 second;
}
