/*
 * Navigation destination: the guide match review screen. A singleton, compared by identity; toString prints "GuideReview".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$GuideReview extends NavigationEvent {
    public static final Dest$GuideReview INSTANCE = new Dest$GuideReview();

    private Dest$GuideReview() {
    }

    @Override
    public final String toString() {
        return "GuideReview";
    }
}
