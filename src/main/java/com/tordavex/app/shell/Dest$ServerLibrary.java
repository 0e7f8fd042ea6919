/*
 * Navigation destination: one library of a media server (libraryId is "SERIES" or "MOVIE") with its title. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ServerLibrary extends NavigationEvent {
    public final String serverId;
    public final String libraryId;
    public final String title;

    /**
     * All three values are stored as given. Nothing here checks libraryId against the expected
     * names.
     */
    public Dest$ServerLibrary(String serverId, String libraryId, String title) {
        this.serverId = serverId;
        this.libraryId = libraryId;
        this.title = title;
    }

    /**
     * Every value must match under Objects.equals, so the same server library opened under a
     * different title counts as a different destination.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$ServerLibrary)) {
            return false;
        }
        Dest$ServerLibrary other = (Dest$ServerLibrary) obj;
        return java.util.Objects.equals(this.serverId, other.serverId) && java.util.Objects.equals(this.libraryId, other.libraryId) && java.util.Objects.equals(this.title, other.title);
    }

    @Override
    public final int hashCode() {
        // Folds serverId, libraryId and title in that order with multiplier 31. All-null values
        // give 0, and serverId "a" with the other two null gives 97*31*31 = 93217.
        int result = java.util.Objects.hashCode(this.serverId);
        result = result * 31 + java.util.Objects.hashCode(this.libraryId);
        result = result * 31 + java.util.Objects.hashCode(this.title);
        return result;
    }

    @Override
    public final String toString() {
        // Prints all three values, e.g. "ServerLibrary(serverId=a, libraryId=MOVIE, title=null)".
        return "ServerLibrary(serverId=" + this.serverId + ", libraryId=" + this.libraryId + ", title=" + this.title + ")";
    }
}
