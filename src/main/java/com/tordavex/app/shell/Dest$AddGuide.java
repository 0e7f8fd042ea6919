/*
 * Navigation destination: the add-guide screen. A singleton, compared by identity; toString prints "AddGuide".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AddGuide extends NavigationEvent {
    public static final Dest$AddGuide INSTANCE = new Dest$AddGuide();

    private Dest$AddGuide() {
    }

    @Override
    public final String toString() {
        return "AddGuide";
    }
}
