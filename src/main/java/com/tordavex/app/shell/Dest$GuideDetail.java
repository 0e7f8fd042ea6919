/*
 * Navigation destination: the detail screen of one guide. Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$GuideDetail extends NavigationEvent {
    public final String guideId;

    /**
     * guideId is stored as given, and null is accepted.
     */
    public Dest$GuideDetail(String guideId) {
        this.guideId = guideId;
    }

    /**
     * Equal only to another Dest$GuideDetail whose guideId matches under Objects.equals. A
     * different destination type holding the same string is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$GuideDetail)) {
            return false;
        }
        Dest$GuideDetail other = (Dest$GuideDetail) obj;
        return java.util.Objects.equals(this.guideId, other.guideId);
    }

    /**
     * Derived from guideId alone, 0 when null, so it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.guideId);
        return result;
    }

    @Override
    public final String toString() {
        // The output embeds the id, e.g. "GuideDetail(guideId=abc)", or "guideId=null".
        return "GuideDetail(guideId=" + this.guideId + ")";
    }
}
