/*
 * Navigation destination: the add-provider screen. A singleton, compared by identity; toString prints "AddProvider".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AddProvider extends NavigationEvent {
    public static final Dest$AddProvider INSTANCE = new Dest$AddProvider();

    private Dest$AddProvider() {
    }

    @Override
    public final String toString() {
        return "AddProvider";
    }
}
