/*
 * Navigation destination: the live TV tab. A singleton, compared by identity; toString prints "LiveTv".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$LiveTv extends NavigationEvent {
    public static final Dest$LiveTv INSTANCE = new Dest$LiveTv();

    private Dest$LiveTv() {
    }

    @Override
    public final String toString() {
        return "LiveTv";
    }
}
