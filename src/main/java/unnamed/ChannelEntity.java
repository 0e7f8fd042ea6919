/*
 * Immutable record of one channel: identity (id, sourceId, remoteKey), display data, the tvg
 * fields, stream location with header and DRM JSON strings, catchup settings, a radio flag, a sort
 * position and a content hash. The constructor passes three fields to HashHelper.v and then
 * assigns every field. equals, hashCode and toString all walk the fields in the same declared
 * order. Every field, id and contentHash included, takes part in equality, so two rows with
 * identical channel data but different ids are not equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelEntity {

    public final long id;

    public final String sourceId;

    public final String remoteKey;

    public final String categoryRemoteId;

    public final String name;

    /**
     * Boxed so a channel can have no number; hashCode counts a null here as 0.
     */
    public final Integer number;

    public final String logoUrl;

    public final String tvgId;

    public final String tvgName;

    public final int tvgShiftMin;

    public final String streamId;

    public final String urlEnc;

    public final String headersJson;

    public final String drmJson;

    public final String catchupType;

    public final int catchupDays;

    public final String catchupSource;

    public final boolean isRadio;

    public final int sort;

    /**
     * Compared like any other field, so a change in this hash alone makes two otherwise identical
     * entities unequal.
     */
    public final long contentHash;

    public ChannelEntity(long id, String sourceId, String remoteKey, String categoryRemoteId, String name, Integer number, String logoUrl, String tvgId, String tvgName, int tvgShiftMin, String streamId, String urlEnc, String headersJson, String drmJson, String catchupType, int catchupDays, String catchupSource, boolean isRadio, int sort, long contentHash) {
        // This runs before any field is assigned, so if it throws, no instance is created.
        HashHelper.v(sourceId, remoteKey, name);
        this.id = id;
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.categoryRemoteId = categoryRemoteId;
        this.name = name;
        this.number = number;
        this.logoUrl = logoUrl;
        this.tvgId = tvgId;
        this.tvgName = tvgName;
        this.tvgShiftMin = tvgShiftMin;
        this.streamId = streamId;
        this.urlEnc = urlEnc;
        this.headersJson = headersJson;
        this.drmJson = drmJson;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
        this.catchupSource = catchupSource;
        this.isRadio = isRadio;
        this.sort = sort;
        this.contentHash = contentHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelEntity)) return false;
        ChannelEntity that = (ChannelEntity) o;
        // Primitive fields are compared with != and reference fields through ObjectUtils.q. The
        // first mismatch returns false, so the order only affects speed, not the result.
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) return false;
        if (!Intrinsics.areEqual(this.remoteKey, that.remoteKey)) return false;
        if (!Intrinsics.areEqual(this.categoryRemoteId, that.categoryRemoteId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.number, that.number)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, that.logoUrl)) return false;
        if (!Intrinsics.areEqual(this.tvgId, that.tvgId)) return false;
        if (!Intrinsics.areEqual(this.tvgName, that.tvgName)) return false;
        if (this.tvgShiftMin != that.tvgShiftMin) return false;
        if (!Intrinsics.areEqual(this.streamId, that.streamId)) return false;
        if (!Intrinsics.areEqual(this.urlEnc, that.urlEnc)) return false;
        if (!Intrinsics.areEqual(this.headersJson, that.headersJson)) return false;
        if (!Intrinsics.areEqual(this.drmJson, that.drmJson)) return false;
        if (!Intrinsics.areEqual(this.catchupType, that.catchupType)) return false;
        if (this.catchupDays != that.catchupDays) return false;
        if (!Intrinsics.areEqual(this.catchupSource, that.catchupSource)) return false;
        if (this.isRadio != that.isRadio) return false;
        if (this.sort != that.sort) return false;
        return this.contentHash == that.contentHash;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in the same field order as equals, multiplying by 31 between fields so
        // that equal entities get equal hashes. In the inline steps a null field adds 0. For
        // example, with a running value r, a null number and a logoUrl hashing to h, the steps
        // give (r*31 + h)*31.
        int result = HashHelper.c(HashHelper.c(Long.hashCode(id) * 31, 31, this.sourceId), 31, this.remoteKey);
        result = HashHelper.c((result + (this.categoryRemoteId == null ? 0 : this.categoryRemoteId.hashCode())) * 31, 31, this.name);
        result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
        result = (result + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        result = (result + (this.tvgId == null ? 0 : this.tvgId.hashCode())) * 31;
        result = (result + (this.tvgName == null ? 0 : this.tvgName.hashCode())) * 31;
        // The int fields tvgShiftMin, catchupDays and sort are mixed in through HashMixer.b with
        // the running result and the same multiplier.
        result = HashMixer.b(this.tvgShiftMin, result, 31);
        result = (result + (this.streamId == null ? 0 : this.streamId.hashCode())) * 31;
        result = (result + (this.urlEnc == null ? 0 : this.urlEnc.hashCode())) * 31;
        result = (result + (this.headersJson == null ? 0 : this.headersJson.hashCode())) * 31;
        result = (result + (this.drmJson == null ? 0 : this.drmJson.hashCode())) * 31;
        result = (result + (this.catchupType == null ? 0 : this.catchupType.hashCode())) * 31;
        result = HashMixer.b(this.catchupDays, result, 31);
        result = HashHelper.e((result + (this.catchupSource == null ? 0 : this.catchupSource.hashCode())) * 31, 31, this.isRadio);
        result = HashMixer.b(this.sort, result, 31);
        // Long.hashCode folds the 64-bit contentHash to 32 bits by XOR of its halves. It is added
        // last without a further multiply.
        return Long.hashCode(this.contentHash) + result;
    }

    @Override
    public final String toString() {
        // Emits "ChannelEntity(id=..., sourceId=..., ...)" with the fields in declared order.
        // Label and value pairs go through the helpers, and the last helper appends contentHash
        // and the closing parenthesis and returns the string.
        StringBuilder sb = HashMixer.s("ChannelEntity(id=", this.id, ", sourceId=", this.sourceId);
        ExceptionUtils.C(sb, ", remoteKey=", this.remoteKey, ", categoryRemoteId=", this.categoryRemoteId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", number=");
        sb.append(this.number);
        ExceptionUtils.C(sb, ", logoUrl=", this.logoUrl, ", tvgId=", this.tvgId);
        sb.append(", tvgName=");
        sb.append(this.tvgName);
        sb.append(", tvgShiftMin=");
        sb.append(this.tvgShiftMin);
        ExceptionUtils.C(sb, ", streamId=", this.streamId, ", urlEnc=", this.urlEnc);
        ExceptionUtils.C(sb, ", headersJson=", this.headersJson, ", drmJson=", this.drmJson);
        sb.append(", catchupType=");
        sb.append(this.catchupType);
        sb.append(", catchupDays=");
        sb.append(this.catchupDays);
        sb.append(", catchupSource=");
        sb.append(this.catchupSource);
        sb.append(", isRadio=");
        sb.append(this.isRadio);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", contentHash=");
        return HashMixer.l(sb, this.contentHash, ")");
    }
}
