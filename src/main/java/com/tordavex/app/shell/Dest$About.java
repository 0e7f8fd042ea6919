/*
 * Navigation destination: the about screen. A singleton, compared by identity; toString prints "About".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$About extends NavigationEvent {
    public static final Dest$About INSTANCE = new Dest$About();

    private Dest$About() {
    }

    @Override
    public final String toString() {
        return "About";
    }
}
