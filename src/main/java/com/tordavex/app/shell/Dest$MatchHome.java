/*
 * Navigation destination: the channel matching home. A singleton, compared by identity; toString prints "MatchHome".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MatchHome extends NavigationEvent {
    public static final Dest$MatchHome INSTANCE = new Dest$MatchHome();

    private Dest$MatchHome() {
    }

    @Override
    public final String toString() {
        return "MatchHome";
    }
}
