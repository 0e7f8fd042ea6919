/*
 * Connects playback events to an ObserverSetAdapter: pausing or stopping prunes its observers,
 * while starting playback does nothing.
 */
package unnamed;

public final class WindowLifecycleCallback implements PlaybackCallbacks {
    public final ObserverSetAdapter owner;

    public WindowLifecycleCallback(ObserverSetAdapter owner) {
        this.owner = owner;
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onPause() {
        this.owner.pruneObservers();
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onPlay() {
    }

    @Override // unnamed.PlaybackCallbacks
    public final void onStop() {
        this.owner.pruneObservers();
    }
}
