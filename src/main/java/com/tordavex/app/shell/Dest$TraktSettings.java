/*
 * Navigation destination: the Trakt settings screen. A singleton, compared by identity; toString prints "TraktSettings".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$TraktSettings extends NavigationEvent {
    public static final Dest$TraktSettings INSTANCE = new Dest$TraktSettings();

    private Dest$TraktSettings() {
    }

    @Override
    public final String toString() {
        return "TraktSettings";
    }
}
