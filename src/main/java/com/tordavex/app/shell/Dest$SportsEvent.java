/*
 * Navigation destination: one sports event, with the day tab it was opened from (null when none). Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$SportsEvent extends NavigationEvent {
    public final String id;
    public final Integer day;

    public Dest$SportsEvent(String id, Integer day) {
        this.id = id;
        this.day = day;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$SportsEvent)) {
            return false;
        }
        Dest$SportsEvent other = (Dest$SportsEvent) obj;
        return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.day, other.day);
    }

    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.id);
        result = result * 31 + java.util.Objects.hashCode(this.day);
        return result;
    }

    @Override
    public final String toString() {
        return "SportsEvent(id=" + this.id + ", day=" + this.day + ")";
    }
}
