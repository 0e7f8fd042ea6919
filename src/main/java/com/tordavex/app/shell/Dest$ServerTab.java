/*
 * Navigation destination: a media server tab. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ServerTab extends NavigationEvent {
    public Dest$ServerTab() {
    }
}
