/*
 * Navigation destination: a genre hub. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$GenreHub extends NavigationEvent {
    public Dest$GenreHub() {
    }
}
