/*
 * Navigation destination: the moved-channels list. A singleton, compared by identity; toString prints "MovedChannels".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$MovedChannels extends NavigationEvent {
    public static final Dest$MovedChannels INSTANCE = new Dest$MovedChannels();

    private Dest$MovedChannels() {
    }

    @Override
    public final String toString() {
        return "MovedChannels";
    }
}
