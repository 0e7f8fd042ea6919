/*
 * Navigation destination: the programme guide tab. A singleton, compared by identity; toString prints "Guide".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Guide extends NavigationEvent {
    public static final Dest$Guide INSTANCE = new Dest$Guide();

    private Dest$Guide() {
    }

    @Override
    public final String toString() {
        return "Guide";
    }
}
