/*
 * Navigation destination: the guide of one channel. The screen router only tests for this type.
 */
package com.tordavex.app.shell;

import unnamed.NavigationEvent;

public final class Dest$ChannelGuide extends NavigationEvent {
    public Dest$ChannelGuide() {
    }
}
