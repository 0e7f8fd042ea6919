/*
 * Navigation destination: the search tab. A singleton, compared by identity; toString prints "Search".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Search extends NavigationEvent {
    public static final Dest$Search INSTANCE = new Dest$Search();

    private Dest$Search() {
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
