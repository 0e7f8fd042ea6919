/*
 * Navigation destination: the live browse screen. A singleton, compared by identity; toString prints "LiveBrowse".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$LiveBrowse extends NavigationEvent {
    public static final Dest$LiveBrowse INSTANCE = new Dest$LiveBrowse();

    private Dest$LiveBrowse() {
    }

    @Override
    public final String toString() {
        return "LiveBrowse";
    }
}
