/*
 * Immutable value of a titled time span with a minute offset, a source id and a remote key.
 * Equality, hashing and the text form all use all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProgrammeHit {
    public final long startMs;
    public final long stopMs;
    public final String remoteKey;
    public final String sourceId;
    public final String title;
    public final int offsetMin;

    public ProgrammeHit(String title, long startMs, long stopMs, int offsetMin, String sourceId, String remoteKey) {
        me4.v(title, sourceId, remoteKey);
        this.title = title;
        this.startMs = startMs;
        this.stopMs = stopMs;
        this.offsetMin = offsetMin;
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a ProgrammeHit
        // with matching title, start, stop, offset, source id and remote key.
        if (this != obj) {
            if (obj instanceof ProgrammeHit) {
                ProgrammeHit other = (ProgrammeHit) obj;
                if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                }
                if (this.startMs != other.startMs) {
                    return false;
                }
                if (this.stopMs != other.stopMs) {
                    return false;
                }
                if (this.offsetMin != other.offsetMin) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sourceId, other.sourceId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.remoteKey, other.remoteKey)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, starting from the title hash
        // and passing 31 to each mixing step. The remote key hash is added last, so objects that
        // are equal get the same hash.
        return this.remoteKey.hashCode() + me4.c(DataHelpers.mixInt(this.offsetMin, DataHash.mixLong(DataHash.mixLong(this.title.hashCode() * 31, 31, this.startMs), 31, this.stopMs), 31), 31, this.sourceId);
    }

    @Override
    public final String toString() {
        return "ProgrammeHit(title=" + this.title + ", startMs=" + this.startMs + ", stopMs=" + this.stopMs + ", offsetMin=" + this.offsetMin + ", sourceId=" + this.sourceId + ", remoteKey=" + this.remoteKey + ")";
    }
}
