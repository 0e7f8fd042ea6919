package unnamed;

/**
 * Mutable per-connection record: handle, store, its own event buffer, and a timestamp and count
 * that start at zero.
 */
public final class ConnectionState3 {
    public ConnectionHandle handle;
    public StateStore store;
    public final EventBuffer buffer = new EventBuffer();
    public long timestamp = 0L;
    public int count = 0;
}
