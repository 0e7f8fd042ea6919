/*
 * Navigation destination: the check-channels screen. A singleton, compared by identity; toString prints "CheckChannels".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$CheckChannels extends NavigationEvent {
    public static final Dest$CheckChannels INSTANCE = new Dest$CheckChannels();

    private Dest$CheckChannels() {
    }

    @Override
    public final String toString() {
        return "CheckChannels";
    }
}
