/*
 * Navigation destination: the settings screen. A singleton, compared by identity; toString prints "Settings".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Settings extends NavigationEvent {
    public static final Dest$Settings INSTANCE = new Dest$Settings();

    private Dest$Settings() {
    }

    @Override
    public final String toString() {
        return "Settings";
    }
}
