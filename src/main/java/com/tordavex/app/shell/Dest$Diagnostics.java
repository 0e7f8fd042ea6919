/*
 * Navigation destination: the diagnostics screen. A singleton, compared by identity; toString prints "Diagnostics".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Diagnostics extends NavigationEvent {
    public static final Dest$Diagnostics INSTANCE = new Dest$Diagnostics();

    private Dest$Diagnostics() {
    }

    @Override
    public final String toString() {
        return "Diagnostics";
    }
}
