/*
 * Immutable value describing playback in progress: channel key, rung, engine, startup time, list
 * of steps, source id and the originating request. equals, hashCode and toString follow data-class
 * rules over all seven fields, so two states with the same content compare equal and hash alike,
 * which makes them usable as map keys or for change detection.
 */
package unnamed;

import com.tordavex.core.playback.PlayerEngine;
import com.tordavex.core.playback.StreamEntry;
import com.tordavex.core.playback.TuneState;
import java.util.List;

public final class PlayingState implements TuneState {
    public final String channelKey;
    public final int rung;
    public final PlayerEngine engine;
    public final long startupMs;
    public final List steps;
    public final String sourceId;
    public final StreamEntry request;
    /** A note on the start for the player's debug line (BoundFunctionRef shows it); the router's starts carry none. */
    public final String detail = null;
    /** The media server's stream source that plays (BoundFunctionRef reports it); the router's starts are plain streams: none. */
    public final PlaybackSource source = null;

    /**
     * The getClass calls act as null checks: channelKey, engine, steps and sourceId must be
     * non-null or construction throws a NullPointerException, while request may be null.
     */
    public PlayingState(String channelKey, int rung, PlayerEngine engine, long startupMs, List steps, String sourceId, StreamEntry request) {
        channelKey.getClass();
        engine.getClass();
        steps.getClass();
        sourceId.getClass();
        this.channelKey = channelKey;
        this.rung = rung;
        this.engine = engine;
        this.startupMs = startupMs;
        this.steps = steps;
        this.sourceId = sourceId;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayingState)) {
            return false;
        }
        PlayingState playingState = (PlayingState) other;
        if (!EqualityHelper.areEqual(this.channelKey, playingState.channelKey)) {
            return false;
        }
        if (this.rung != playingState.rung) {
            return false;
        }
        // Engines are compared by identity rather than equals, so two states holding equal but
        // distinct engine objects are unequal.
        if (this.engine != playingState.engine) {
            return false;
        }
        if (this.startupMs != playingState.startupMs) {
            return false;
        }
        if (!EqualityHelper.areEqual(this.steps, playingState.steps)) {
            return false;
        }
        if (!EqualityHelper.areEqual(this.sourceId, playingState.sourceId)) {
            return false;
        }
        if (!EqualityHelper.areEqual(this.request, playingState.request)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int rungHash = HashHelper.hashInt(this.rung, this.channelKey.hashCode() * 31, 31);
        // The hash chains each field with a multiplier of 31 in declaration order, starting from
        // channelKey and ending with request, which contributes 0 when null.
        return HashMixer.hashString(HashMixer.hashObject(DataClassHelpers.hashLong((this.engine.hashCode() + rungHash) * 31, 31, this.startupMs), 31, this.steps), 31, this.sourceId) + (this.request == null ? 0 : this.request.hashCode());
    }

    @Override
    public final String toString() {
        // The helper receives the rung and the opening labels; the remaining fields are appended
        // in declaration order.
        StringBuilder sb = DataClassHelpers.beginToString(this.rung, "Playing(channelKey=", this.channelKey, ", rung=", ", engine=");
        sb.append(this.engine);
        sb.append(", startupMs=");
        sb.append(this.startupMs);
        sb.append(", steps=");
        sb.append(this.steps);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(")");
        return sb.toString();
    }
}
