/*
 * An immutable record of a source id, a remote key and a creation time. Both strings must be
 * non-null, and equals and hashCode compare all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StationSplitEntity {
    public final String sourceId;
    public final String remoteKey;
    public final long createdAt;

    /**
     * The constructor takes createdAt first, unlike the field order.
     */
    public StationSplitEntity(long createdAt, String sourceId, String remoteKey) {
        sourceId.getClass();
        remoteKey.getClass();
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass could not pass this check, but the class is final, so the check amounts to
        // exact type matching.
        if (!(obj instanceof StationSplitEntity)) {
            return false;
        }
        StationSplitEntity other = (StationSplitEntity) obj;
        if (!Intrinsics.areEqual(sourceId, other.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(remoteKey, other.remoteKey)) {
            return false;
        }
        return createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies the sourceId hash by 31, folds in remoteKey, then adds
        // Long.hashCode(createdAt). It reads the same fields as equals, so equal entities hash
        // alike.
        int hash = HashHelper.hashAppend(sourceId.hashCode() * 31, 31, remoteKey);
        return Long.hashCode(createdAt) + hash;
    }

    @Override
    public final String toString() {
        return HashMixer.l(ExceptionUtils.startBuilder("StationSplitEntity(sourceId=", sourceId, ", remoteKey=", remoteKey, ", createdAt="), createdAt, ")");
    }
}
