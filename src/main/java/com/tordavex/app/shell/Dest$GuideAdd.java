/*
 * Navigation destination: the add-a-guide screen. A singleton, compared by identity; toString prints "GuideAdd".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$GuideAdd extends NavigationEvent {
    public static final Dest$GuideAdd INSTANCE = new Dest$GuideAdd();

    private Dest$GuideAdd() {
    }

    @Override
    public final String toString() {
        return "GuideAdd";
    }
}
