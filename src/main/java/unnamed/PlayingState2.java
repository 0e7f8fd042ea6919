/*
 * An immutable value describing a playing state: an engine, an integer rung, a startup time in
 * milliseconds and a list of steps. The constructor rejects a null steps list. equals compares all
 * four fields. hashCode mixes the same four fields, so instances that compare equal also produce
 * matching hashes.
 */
package unnamed;

import com.tordavex.core.playback.PlayerEngine;
import java.util.List;

public final class PlayingState2 implements PlaybackState {
    public final PlayerEngine engine;

    public final int rung;

    public final long startupMs;
    public final List steps;

    public PlayingState2(PlayerEngine engine, int rung, long startupMs, List steps) {
        // Calling getClass on steps throws NullPointerException when the list is null, so no
        // instance can hold a null steps list; engine gets no such check.
        steps.getClass();
        this.engine = engine;
        this.rung = rung;
        this.startupMs = startupMs;
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is tested first, so an object always equals itself without any field
        // comparison.
        if (this != obj) {
            if (obj instanceof PlayingState2) {
                PlayingState2 playingState2 = (PlayingState2) obj;
                // All four fields must match: engine by equals, rung and startupMs by value, and
                // steps through RuntimeUtils.areEqual.
                if (this.engine.equals(playingState2.engine) && this.rung == playingState2.rung && this.startupMs == playingState2.startupMs && RuntimeUtils.areEqual(this.steps, playingState2.steps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.engine.hashCode();
        // Seeds with engine's hash times 31, folds in rung and then startupMs through the helpers,
        // and adds the steps hash last.
        return this.steps.hashCode() + CommonUtils.hashLong(HashMixer.hashInt(this.rung, hashCode * 31, 31), 31, this.startupMs);
    }

    @Override
    public final String toString() {
        return "Playing(engine=" + this.engine + ", rung=" + this.rung + ", startupMs=" + this.startupMs + ", steps=" + this.steps + ")";
    }
}
