/*
 * Callbacks about buffer, underrun, position, session, silence-skipping, track and error events.
 * Only the two buffer callbacks have empty defaults, so implementers must supply the rest.
 */
package unnamed;

public interface PlayerListener {
    default void onBufferEmptying() {}

    default void onBufferFull() {}

    void onUnderrun(long durationMs, int size, long elapsedMs);

    void onSkipSilenceChanged(boolean enabled);

    void onSessionIdChanged(int sessionId);

    void onPositionAdvancing(long timeMs);

    void onPositionDiscontinuity();

    void onTrackInitialized(EmptySlot config);

    void onSilenceSkipped();

    void onSinkError(Exception error);

    void onCapabilitiesChanged();

    void onTrackReleased(EmptySlot config);
}
