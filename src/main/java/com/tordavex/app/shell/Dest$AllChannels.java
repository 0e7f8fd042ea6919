/*
 * Navigation destination: the all-channels list. A singleton, compared by identity; toString prints "AllChannels".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AllChannels extends NavigationEvent {
    public static final Dest$AllChannels INSTANCE = new Dest$AllChannels();

    private Dest$AllChannels() {
    }

    @Override
    public final String toString() {
        return "AllChannels";
    }
}
