/*
 * The stream status the player overlay names while a source starts (BoundFunctionRef derives it from
 * the selected source): what the stream is (original, converting, converting to 4K or 1080p, the
 * provider's stream, another copy, reconnecting), the source's label, why it came to this (a
 * ConversionFailureReason), the label of the source before it, and for a reconnect the attempt and
 * the most attempts. The trailing int of the long constructor marks the arguments left at their
 * defaults (bit n set: argument n+1 is null or 0), as Kotlin's default-argument constructor does.
 * It is the screen's failover state (PlaybackUiState.failover) while it is published.
 */
package unnamed;

public final class StreamStatus implements FailoverState {
    public final StreamState state;
    public final String label;
    public final ConversionFailureReason reason;
    public final String previousLabel;
    /** How far a conversion got, in percent (0 until the server tells). */
    public final int progress;
    public final int attempt;
    public final int maxAttempts;

    public StreamStatus(StreamState state, String label, ConversionFailureReason reason, String previousLabel, int progress, int attempt, int maxAttempts) {
        state.getClass();
        this.state = state;
        this.label = label;
        this.reason = reason;
        this.previousLabel = previousLabel;
        this.progress = progress;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    public StreamStatus(StreamState state, String label, ConversionFailureReason reason, String previousLabel, int progress, int attempt, int maxAttempts, int defaults) {
        this(state, (defaults & 2) != 0 ? null : label, (defaults & 4) != 0 ? null : reason, (defaults & 8) != 0 ? null : previousLabel,
                (defaults & 16) != 0 ? 0 : progress, (defaults & 32) != 0 ? 0 : attempt, (defaults & 64) != 0 ? 0 : maxAttempts);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StreamStatus)) return false;
        StreamStatus o = (StreamStatus) other;
        return state == o.state && RuntimeUtils.areEqual(label, o.label) && reason == o.reason && RuntimeUtils.areEqual(previousLabel, o.previousLabel)
                && progress == o.progress && attempt == o.attempt && maxAttempts == o.maxAttempts;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(state, label, reason, previousLabel, progress, attempt, maxAttempts);
    }

    @Override
    public String toString() {
        return "StreamStatus(state=" + state + ", label=" + label + ", reason=" + reason + ", previousLabel=" + previousLabel
                + ", progress=" + progress + ", attempt=" + attempt + ", maxAttempts=" + maxAttempts + ")";
    }
}
