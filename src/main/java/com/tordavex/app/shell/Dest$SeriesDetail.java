/*
 * Navigation destination: the detail page of one series. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$SeriesDetail extends NavigationEvent {
    public final String id;

    /**
     * id is stored as passed, null included.
     */
    public Dest$SeriesDetail(String id) {
        this.id = id;
    }

    /**
     * Equal only to another Dest$SeriesDetail with a matching id. A Dest$MovieDetail sharing the
     * id is not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$SeriesDetail)) {
            return false;
        }
        Dest$SeriesDetail other = (Dest$SeriesDetail) obj;
        return java.util.Objects.equals(this.id, other.id);
    }

    /**
     * 0 for a null id, otherwise the string's hash, matching equals.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.id);
        return result;
    }

    @Override
    public final String toString() {
        return "SeriesDetail(id=" + this.id + ")";
    }
}
