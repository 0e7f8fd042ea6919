/*
 * Navigation destination: a media server signed in as one user. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MediaServerUser extends NavigationEvent {
    public final String serverId;
    public final String username;

    /**
     * Both values are stored without checks, and either may be null.
     */
    public Dest$MediaServerUser(String serverId, String username) {
        this.serverId = serverId;
        this.username = username;
    }

    /**
     * Equal only when both serverId and username match under Objects.equals. The same username on
     * two servers therefore gives two distinct destinations.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$MediaServerUser)) {
            return false;
        }
        Dest$MediaServerUser other = (Dest$MediaServerUser) obj;
        return java.util.Objects.equals(this.serverId, other.serverId) && java.util.Objects.equals(this.username, other.username);
    }

    @Override
    public final int hashCode() {
        // Folds serverId, then username, with multiplier 31. With serverId "a" (hash 97) and a
        // null username the result is 97*31+0 = 3007. Exchanging the two values generally changes
        // the hash.
        int result = java.util.Objects.hashCode(this.serverId);
        result = result * 31 + java.util.Objects.hashCode(this.username);
        return result;
    }

    @Override
    public final String toString() {
        return "MediaServerUser(serverId=" + this.serverId + ", username=" + this.username + ")";
    }
}
