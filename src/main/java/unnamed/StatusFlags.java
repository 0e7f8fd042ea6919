/*
 * Immutable holder of a count and an enabled flag, both set once by the constructor.
 */
package unnamed;

public final class StatusFlags {
    public StatusFlags(int key, int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public final int count;
    public final boolean enabled;
}
