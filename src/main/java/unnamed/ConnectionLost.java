/*
 * A player event: playing broke off and reconnect attempt [attempt] of [maxAttempts] follows
 * (BoundFunctionRef shows RECONNECTING with both numbers).
 */
package unnamed;

public final class ConnectionLost implements PlayerEvent {
    public final int attempt;
    public final int maxAttempts;

    public ConnectionLost(int attempt, int maxAttempts) {
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public String toString() {
        return "ConnectionLost(attempt=" + attempt + ", maxAttempts=" + maxAttempts + ")";
    }
}
