/*
 * A channel as ChannelFilters checks it: whether it waits on a decision (pending) and whether that
 * decision was confirmed. Written from ChannelFilters, its only reader.
 */
package unnamed;

public final class PendingChannel {
    public final boolean pending;
    public final boolean confirmed;

    public PendingChannel(boolean pending, boolean confirmed) {
        this.pending = pending;
        this.confirmed = confirmed;
    }
}
