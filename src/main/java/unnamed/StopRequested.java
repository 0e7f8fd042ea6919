/*
 * A player event: playback is to stop where it got to (positionMs; 0 or less when the player does
 * not know). BoundFunctionRef keeps the resume point, releases the player and tunes the next request
 * when there is one.
 */
package unnamed;

public final class StopRequested implements PlayerEvent {
    public final long positionMs;

    public StopRequested(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public String toString() {
        return "StopRequested(positionMs=" + positionMs + ")";
    }
}
