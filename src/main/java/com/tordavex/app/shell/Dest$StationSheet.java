/*
 * Navigation destination: a station sheet. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$StationSheet extends NavigationEvent {
    public Dest$StationSheet() {
    }
}
