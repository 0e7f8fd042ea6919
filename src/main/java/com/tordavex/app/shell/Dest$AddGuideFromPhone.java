/*
 * Navigation destination: the add-guide-from-phone screen. A singleton, compared by identity; toString prints "AddGuideFromPhone".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$AddGuideFromPhone extends NavigationEvent {
    public static final Dest$AddGuideFromPhone INSTANCE = new Dest$AddGuideFromPhone();

    private Dest$AddGuideFromPhone() {
    }

    @Override
    public final String toString() {
        return "AddGuideFromPhone";
    }
}
