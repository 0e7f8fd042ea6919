/*
 * Navigation destination: the profile edit screen. A singleton, compared by identity; toString prints "ProfileEdit".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ProfileEdit extends NavigationEvent {
    public static final Dest$ProfileEdit INSTANCE = new Dest$ProfileEdit();

    private Dest$ProfileEdit() {
    }

    @Override
    public final String toString() {
        return "ProfileEdit";
    }
}
