/*
 * A player event: the request could not be played (or stopped for good) for [cause]; [wasPlaying]
 * when it had played before, [steps] the starts tried (SourceStep). BoundFunctionRef names the error
 * the screen shows from the cause.
 */
package unnamed;

import java.util.List;

public final class PlaybackFailed implements PlayerEvent {
    public final FailureCause cause;
    public final boolean wasPlaying;
    public final List steps;

    public PlaybackFailed(FailureCause cause, boolean wasPlaying, List steps) {
        steps.getClass();
        this.cause = cause;
        this.wasPlaying = wasPlaying;
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "PlaybackFailed(cause=" + cause + ", wasPlaying=" + wasPlaying + ", steps=" + steps + ")";
    }
}
