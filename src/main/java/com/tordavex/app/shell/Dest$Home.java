/*
 * Navigation destination: the home tab. A singleton, compared by identity; toString prints "Home".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Home extends NavigationEvent {
    public static final Dest$Home INSTANCE = new Dest$Home();

    private Dest$Home() {
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
