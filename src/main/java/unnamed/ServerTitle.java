/*
 * Pairs a remote key with an optional tmdbId as a value object whose equality, hash and text form
 * use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServerTitle {
    public final String remoteKey;
    public final Long tmdbId;

    public ServerTitle(String str, Long l) {
        this.remoteKey = str;
        this.tmdbId = l;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServerTitle) {
                ServerTitle serverTitle = (ServerTitle) obj;
                if (Intrinsics.areEqual(this.remoteKey, serverTitle.remoteKey) && Intrinsics.areEqual(this.tmdbId, serverTitle.tmdbId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // remoteKey is dereferenced here, so hashCode needs it non-null; a null tmdbId adds 0.
        int hashCode = this.remoteKey.hashCode() * 31;
        Long l = this.tmdbId;
        return hashCode + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "ServerTitle(remoteKey=" + this.remoteKey + ", tmdbId=" + this.tmdbId + ")";
    }
}
