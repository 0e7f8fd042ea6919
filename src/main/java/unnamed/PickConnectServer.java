/*
 * Value wrapper around one ServerEntry; equality, hash and text form all delegate to that entry.
 */
package unnamed;

public final class PickConnectServer implements ConnectIntent {
    public final ServerInfo server;

    public PickConnectServer(ServerInfo serverEntry) {
        this.server = serverEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The same object matches at once; otherwise the other object must be a
            // PickConnectServer whose server compares equal through ServerEntry.equals.
            return (obj instanceof PickConnectServer) && this.server.equals(((PickConnectServer) obj).server);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.server.hashCode();
    }

    @Override
    public final String toString() {
        return "PickConnectServer(server=" + this.server + ")";
    }
}
