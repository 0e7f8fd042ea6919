/*
 * The value StateFlowUpdater's variant 0 saves: whether the flag is on (saved with the item and
 * its title through GuideOwner's toggle store, then written into the detail state).
 */
package unnamed;

public final class ShutdownConsumer {
    public final boolean enabled;

    public ShutdownConsumer(boolean enabled) {
        this.enabled = enabled;
    }
}
