/*
 * Navigation destination: the local channels screen. A singleton, compared by identity; toString prints "LocalChannels".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$LocalChannels extends NavigationEvent {
    public static final Dest$LocalChannels INSTANCE = new Dest$LocalChannels();

    private Dest$LocalChannels() {
    }

    @Override
    public final String toString() {
        return "LocalChannels";
    }
}
