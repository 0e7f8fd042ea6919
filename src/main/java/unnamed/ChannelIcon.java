/*
 * Value pairing a channel's remote key with its icon URL; both must be non-null, and both take
 * part in equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelIcon {

    public final String remoteKey;

    public final String iconUrl;

    public ChannelIcon(String remoteKey, String iconUrl) {
        // getClass on each argument throws NullPointerException for null, so construction fails
        // before any field is set.
        remoteKey.getClass();
        iconUrl.getClass();
        this.remoteKey = remoteKey;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelIcon)) return false;

        ChannelIcon icon = (ChannelIcon) obj;

        if (!Intrinsics.areEqual(this.remoteKey, icon.remoteKey)) return false;
        if (!Intrinsics.areEqual(this.iconUrl, icon.iconUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.remoteKey.hashCode() * 31;
        return this.iconUrl.hashCode() + i;
    }

    @Override
    public final String toString() {
        return HashHelper.concat("ChannelIcon(remoteKey=", this.remoteKey, ", iconUrl=", this.iconUrl, ")");
    }
}
