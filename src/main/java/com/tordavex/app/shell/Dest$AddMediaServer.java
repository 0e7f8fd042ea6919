/*
 * Navigation destination: the add-media-server screen. A singleton, compared by identity; toString prints "AddMediaServer".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AddMediaServer extends NavigationEvent {
    public static final Dest$AddMediaServer INSTANCE = new Dest$AddMediaServer();

    private Dest$AddMediaServer() {
    }

    @Override
    public final String toString() {
        return "AddMediaServer";
    }
}
