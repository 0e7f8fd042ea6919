/*
 * Immutable value of four strings and an int minute offset, compared field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuideLink {

    public final String sourceId;
    public final String remoteKey;
    public final String guideId;
    public final String epgChannelId;
    public final int offsetMin;

    /**
     * HashHelper.w receives all four strings before any field is assigned.
     */
    public GuideLink(int offsetMin, String sourceId, String remoteKey, String guideId, String epgChannelId) {
        HashHelper.w(sourceId, remoteKey, guideId, epgChannelId);
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.guideId = guideId;
        this.epgChannelId = epgChannelId;
        this.offsetMin = offsetMin;
    }

    /**
     * Two links are equal only when all four strings match and offsetMin is equal; the strings are
     * compared first, in declaration order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideLink)) {
            return false;
        }
        GuideLink other = (GuideLink) obj;
        if (!Intrinsics.areEqual(this.sourceId, other.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteKey, other.remoteKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guideId, other.guideId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgChannelId, other.epgChannelId)) {
            return false;
        }
        return this.offsetMin == other.offsetMin;
    }

    /**
     * Chains the four string hashes with multiplier 31 through HashHelper.c, in the same order as
     * equals, then adds offsetMin's hash, so the fields equals compares are the ones hashed.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offsetMin) + HashHelper.c(HashHelper.c(HashHelper.c(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.guideId), 31, this.epgChannelId);
    }

    /**
     * Builds GuideLink(sourceId=..., remoteKey=..., guideId=..., epgChannelId=..., offsetMin=...)
     * by appending the pieces through helper calls.
     */
    @Override
    public final String toString() {
        StringBuilder sb = ExceptionUtils.q("GuideLink(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", guideId=");
        ExceptionUtils.C(sb, this.guideId, ", epgChannelId=", this.epgChannelId, ", offsetMin=");
        return HashHelper.j(this.offsetMin, ")", sb);
    }
}
