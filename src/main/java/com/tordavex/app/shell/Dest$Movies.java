/*
 * Navigation destination: the movies tab. A singleton, compared by identity; toString prints "Movies".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Movies extends NavigationEvent {
    public static final Dest$Movies INSTANCE = new Dest$Movies();

    private Dest$Movies() {
    }

    @Override
    public final String toString() {
        return "Movies";
    }
}
