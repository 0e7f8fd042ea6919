/*
 * Navigation destination: the check screen of one channel. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$CheckChannel extends NavigationEvent {
    public Dest$CheckChannel() {
    }
}
