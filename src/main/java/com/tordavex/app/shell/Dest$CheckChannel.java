/*
 * Navigation destination: the check screen of one channel. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$CheckChannel extends NavigationEvent {
    public Dest$CheckChannel() {
    }

    /** The channel to check (its workspace id; null: none named). */
    public String key;

    public Dest$CheckChannel(String key) {
        this.key = key;
    }
}
