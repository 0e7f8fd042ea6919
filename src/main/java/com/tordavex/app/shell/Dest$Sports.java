/*
 * Navigation destination: the sports screen. A singleton, compared by identity; toString prints "Sports".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Sports extends NavigationEvent {
    public static final Dest$Sports INSTANCE = new Dest$Sports();

    private Dest$Sports() {
    }

    @Override
    public final String toString() {
        return "Sports";
    }
}
