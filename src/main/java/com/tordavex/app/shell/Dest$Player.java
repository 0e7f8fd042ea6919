/*
 * Navigation destination: the player for one channel or stream key. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Player extends NavigationEvent {
    public final String channelId;

    /**
     * channelId is stored unchecked, and null is allowed.
     */
    public Dest$Player(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Two players are equal exactly when their channelId values match under Objects.equals, with
     * null matching null. No other state takes part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$Player)) {
            return false;
        }
        Dest$Player other = (Dest$Player) obj;
        return java.util.Objects.equals(this.channelId, other.channelId);
    }

    /**
     * The hash comes from channelId alone, 0 when it is null, consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.channelId);
        return result;
    }

    @Override
    public final String toString() {
        // Prints e.g. "Player(channelId=42)".
        return "Player(channelId=" + this.channelId + ")";
    }
}
