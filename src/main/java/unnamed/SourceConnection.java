/*
 * Value object describing a configured source: name, server type, server, username and host.
 * equals, hashCode and toString cover all five fields with data-class rules.
 */
package unnamed;

public final class SourceConnection {
    public final String name;
    public final ServerType type;
    public final String server;
    public final String username;
    public final String host;

    /**
     * Only name and type are null-checked here. equals and hashCode call server and host directly,
     * so a null server or host throws there; username is the only field treated as nullable.
     */
    public SourceConnection(String name, ServerType type, String server, String username, String host) {
        name.getClass();
        type.getClass();
        this.name = name;
        this.type = type;
        this.server = server;
        this.username = username;
        this.host = host;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceConnection)) {
            return false;
        }
        SourceConnection sourceConnection = (SourceConnection) other;
        // Type is compared by identity; the other fields use value equality, with username allowed
        // to be null on both sides.
        return EqualityHelper.areEqual(this.name, sourceConnection.name) && this.type == sourceConnection.type && this.server.equals(sourceConnection.server) && EqualityHelper.areEqual(this.username, sourceConnection.username) && this.host.equals(sourceConnection.host);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode() + ((HashMixer.hashString((this.type.hashCode() + (this.name.hashCode() * 31)) * 31, 31, this.server) + (this.username == null ? 0 : this.username.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceConnection(name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", server=");
        // appendField writes server and username with their labels, and endToString closes the
        // text with host and the closing parenthesis.
        DataClassHelpers.appendField(sb, this.server, ", username=", this.username, ", host=");
        return DataClassHelpers.endToString(sb, this.host, ")");
    }
}
