/*
 * Navigation destination: the guide fix screen. A singleton, compared by identity; toString prints "GuideFix".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$GuideFix extends NavigationEvent {
    public static final Dest$GuideFix INSTANCE = new Dest$GuideFix();

    private Dest$GuideFix() {
    }

    @Override
    public final String toString() {
        return "GuideFix";
    }
}
