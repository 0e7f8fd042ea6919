/*
 * Navigation destination: the detail page of one movie. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MovieDetail extends NavigationEvent {
    public final String id;

    /**
     * id is kept as passed, null included.
     */
    public Dest$MovieDetail(String id) {
        this.id = id;
    }

    /**
     * Two instances with the same id are equal. A Dest$SeriesDetail with that id is not, since the
     * instanceof test rejects other types.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$MovieDetail)) {
            return false;
        }
        Dest$MovieDetail other = (Dest$MovieDetail) obj;
        return java.util.Objects.equals(this.id, other.id);
    }

    /**
     * Objects.hashCode yields 0 for a null id, which matches how equals treats null.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.id);
        return result;
    }

    @Override
    public final String toString() {
        return "MovieDetail(id=" + this.id + ")";
    }
}
