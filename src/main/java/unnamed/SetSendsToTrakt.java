/*
 * Settings event carrying one on/off flag; two events are equal and hash alike exactly when their
 * flags match, so it behaves as a plain value.
 */
package unnamed;

public final class SetSendsToTrakt implements SettingsEvent {
    public final boolean on;

    public SetSendsToTrakt(boolean on) {
        this.on = on;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSendsToTrakt)) {
            return false;
        }
        return this.on == ((SetSendsToTrakt) obj).on;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.on);
    }

    @Override
    public final String toString() {
        return "SetSendsToTrakt(on=" + this.on + ")";
    }
}
