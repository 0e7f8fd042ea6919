/*
 * The value StateFlowUpdater's variant 1 saves: whether the flag is on (saved with the item through
 * GuideOwner's flag store, then written into the detail state).
 */
package unnamed;

public final class ShutdownConsumer2 {
    public final boolean enabled;

    public ShutdownConsumer2(boolean enabled) {
        this.enabled = enabled;
    }
}
