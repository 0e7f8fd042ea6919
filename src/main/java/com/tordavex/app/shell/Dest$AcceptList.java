/*
 * Navigation destination: a list of matches to accept. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AcceptList extends NavigationEvent {
    public Dest$AcceptList() {
    }
}
