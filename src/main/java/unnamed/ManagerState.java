/*
 * Immutable value describing a manager's enabled flag, ManagerStatus, optional url and phones
 * count, with value equality over all four fields. copy$default builds a changed copy, taking each
 * field whose mask bit is set from the existing instance instead of from its argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerState {
    public final boolean enabled;
    public final ManagerStatus status;
    public final String url;
    public final int phones;

    public ManagerState() {
        // Default state: disabled, OFF, no url and zero phones.
        this(false, ManagerStatus.OFF, null, 0);
    }

    public ManagerState(boolean enabled, ManagerStatus status, String url, int phones) {
        this.enabled = enabled;
        this.status = status;
        this.url = url;
        this.phones = phones;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep enabled, status, url and phones from the source; for example
     * mask 13 keeps enabled, url and phones and uses the status passed in.
     */
    public static ManagerState copy$default(ManagerState managerState, boolean enabled, ManagerStatus status, String url, int phones, int mask) {
        if ((mask & 1) != 0) {
            enabled = managerState.enabled;
        }
        if ((mask & 2) != 0) {
            status = managerState.status;
        }
        if ((mask & 4) != 0) {
            url = managerState.url;
        }
        if ((mask & 8) != 0) {
            phones = managerState.phones;
        }
        // Each getClass call throws NullPointerException on null, so this method rejects a null
        // source and never returns a copy with a null status.
        managerState.getClass();
        status.getClass();
        return new ManagerState(enabled, status, url, phones);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManagerState)) {
            return false;
        }
        ManagerState managerState = (ManagerState) other;
        if (this.enabled != managerState.enabled) {
            return false;
        }
        if (this.status != managerState.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, managerState.url)) {
            return false;
        }
        return this.phones == managerState.phones;
    }

    public final int hashCode() {
        int hashCode = (this.status.hashCode() + (Boolean.hashCode(this.enabled) * 31)) * 31;
        String url = this.url;
        // A null url contributes 0 to the hash, matching equals, which compares url with av2.q.
        return Integer.hashCode(this.phones) + ((hashCode + (url == null ? 0 : url.hashCode())) * 31);
    }

    public final String toString() {
        return "ManagerState(enabled=" + this.enabled + ", status=" + this.status + ", url=" + this.url + ", phones=" + this.phones + ")";
    }
}
