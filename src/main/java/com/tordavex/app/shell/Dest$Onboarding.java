/*
 * Navigation destination: the first-run onboarding screen. A singleton, compared by identity; toString prints "Onboarding".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Onboarding extends NavigationEvent {
    public static final Dest$Onboarding INSTANCE = new Dest$Onboarding();

    private Dest$Onboarding() {
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }
}
