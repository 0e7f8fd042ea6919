/*
 * Navigation destination: the series tab. A singleton, compared by identity; toString prints "Series".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Series extends NavigationEvent {
    public static final Dest$Series INSTANCE = new Dest$Series();

    private Dest$Series() {
    }

    @Override
    public final String toString() {
        return "Series";
    }
}
