/*
 * The callbacks SettingsComponents2's cards take when the caller gives none (kind 5 the poster
 * row's focus callback, kind 6 the landscape card's): nothing to run, so invoking one does nothing.
 */
package unnamed;

import kotlin.Unit;

public final class DefaultCallbacks implements xz1 {
    public final byte kind;

    public DefaultCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object c() {
        return Unit.INSTANCE;
    }
}
