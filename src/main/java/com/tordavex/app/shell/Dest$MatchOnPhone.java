/*
 * Navigation destination: the match-on-phone screen. A singleton, compared by identity; toString prints "MatchOnPhone".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MatchOnPhone extends NavigationEvent {
    public static final Dest$MatchOnPhone INSTANCE = new Dest$MatchOnPhone();

    private Dest$MatchOnPhone() {
    }

    @Override
    public final String toString() {
        return "MatchOnPhone";
    }
}
