/*
 * Navigation destination: the paywall. A singleton, compared by identity; toString prints "Paywall".
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$Paywall extends NavigationEvent {
    public static final Dest$Paywall INSTANCE = new Dest$Paywall();

    private Dest$Paywall() {
    }

    @Override
    public final String toString() {
        return "Paywall";
    }
}
