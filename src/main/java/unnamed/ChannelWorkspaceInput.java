/*
 * Immutable value describing one channel. equals and hashCode cover all ten fields in the same
 * order, and toString prints them as "ChannelWorkspaceInput(sourceId=…, …)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelWorkspaceInput {
    public final String sourceId;
    public final String remoteKey;
    public final String name;
    public final String tvgId;
    public final Integer number;
    public final String logoUrl;
    public final String categoryRemoteId;
    public final String groupTitle;
    public final int sort;
    public final int categorySort;

    /**
     * The parameter order differs from the field order: the two ints come first, then number, then
     * the strings. Callers must pass arguments in this order, since several strings are adjacent
     * and a swap would still compile.
     */
    public ChannelWorkspaceInput(int sort, int categorySort, Integer number, String sourceId, String remoteKey, String name, String tvgId, String logoUrl, String categoryRemoteId, String groupTitle) {
        this.sort = sort;
        this.categorySort = categorySort;
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.name = name;
        this.tvgId = tvgId;
        this.number = number;
        this.logoUrl = logoUrl;
        this.categoryRemoteId = categoryRemoteId;
        this.groupTitle = groupTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelWorkspaceInput)) {
            return false;
        }
        ChannelWorkspaceInput channelWorkspaceInput = (ChannelWorkspaceInput) obj;
        // Reference fields are compared through Intrinsics.areEqual, which allows nulls on both
        // sides; the two ints are compared directly.
        if (!Intrinsics.areEqual(sourceId, channelWorkspaceInput.sourceId) || !Intrinsics.areEqual(remoteKey, channelWorkspaceInput.remoteKey) || !Intrinsics.areEqual(name, channelWorkspaceInput.name) || !Intrinsics.areEqual(tvgId, channelWorkspaceInput.tvgId) || !Intrinsics.areEqual(number, channelWorkspaceInput.number) || !Intrinsics.areEqual(logoUrl, channelWorkspaceInput.logoUrl) || !Intrinsics.areEqual(categoryRemoteId, channelWorkspaceInput.categoryRemoteId) || !Intrinsics.areEqual(groupTitle, channelWorkspaceInput.groupTitle) || sort != channelWorkspaceInput.sort || categorySort != channelWorkspaceInput.categorySort) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sourceId is dereferenced directly, so hashing requires it to be non-null. The nullable
        // fields add 0 when null, and the running value is multiplied by 31 after each field.
        int hash = sourceId.hashCode() * 31;
        int remoteKey = HashHelper.combine(HashHelper.combine(hash, 31, this.remoteKey), 31, name);
        String string = tvgId;
        int hash2 = (remoteKey + (string == null ? 0 : string.hashCode())) * 31;
        Integer number = this.number;
        int hash3 = (hash2 + (number == null ? 0 : number.hashCode())) * 31;
        String string2 = logoUrl;
        int hash4 = (hash3 + (string2 == null ? 0 : string2.hashCode())) * 31;
        String categoryId = categoryRemoteId;
        int hash5 = (hash4 + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String string3 = this.groupTitle;
        return Integer.hashCode(categorySort) + HashMixer.mix(sort, (hash5 + (string3 != null ? string3.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", because number goes through append(Object) and the strings
        // are appended as they stand.
        StringBuilder sb = StringJoiner.newBuilder("ChannelWorkspaceInput(sourceId=", sourceId, ", remoteKey=", remoteKey, ", name=");
        StringJoiner.appendTo(sb, name, ", tvgId=", tvgId, ", number=");
        sb.append(number);
        sb.append(", logoUrl=");
        sb.append(logoUrl);
        sb.append(", categoryRemoteId=");
        StringJoiner.appendTo(sb, categoryRemoteId, ", groupTitle=", groupTitle, ", sort=");
        sb.append(sort);
        sb.append(", categorySort=");
        sb.append(categorySort);
        sb.append(")");
        return sb.toString();
    }
}
