/*
 * Navigation destination: the channel matching help, opened for a mode ("CHECK", "FIX" or null). Equal when all its values are equal.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MatchHelp extends NavigationEvent {
    public final String mode;

    public Dest$MatchHelp(String mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dest$MatchHelp)) {
            return false;
        }
        Dest$MatchHelp other = (Dest$MatchHelp) obj;
        return java.util.Objects.equals(this.mode, other.mode);
    }

    @Override
    public final int hashCode() {
        int result = java.util.Objects.hashCode(this.mode);
        return result;
    }

    @Override
    public final String toString() {
        return "MatchHelp(mode=" + this.mode + ")";
    }
}
