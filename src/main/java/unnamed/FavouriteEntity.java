/*
 * Immutable record of one favourite: four required strings, a position and an addedAt long, with
 * value equality over all six.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteEntity {
    public final String itemType;
    public final int position;
    public final String profileKey;
    public final long addedAt;
    public final String sourceId;
    public final String remoteKey;

    /**
     * Arguments arrive as position, addedAt, profileKey, itemType, sourceId, remoteKey, which
     * differs from field order. All four strings go through HashHelper.requireAll before any field
     * is set.
     */
    public FavouriteEntity(int i, long j, String str, String str2, String str3, String str4) {
        HashHelper.requireAll(str, str2, str3, str4);
        this.profileKey = str;
        this.itemType = str2;
        this.sourceId = str3;
        this.remoteKey = str4;
        this.position = i;
        this.addedAt = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouriteEntity)) {
            return false;
        }
        FavouriteEntity favouriteEntity = (FavouriteEntity) obj;
        // Strings compare through ObjectUtils.equal and numbers by value; any single difference
        // makes the objects unequal.
        if (!Intrinsics.areEqual(this.profileKey, favouriteEntity.profileKey) || !Intrinsics.areEqual(this.itemType, favouriteEntity.itemType) || !Intrinsics.areEqual(this.sourceId, favouriteEntity.sourceId) || !Intrinsics.areEqual(this.remoteKey, favouriteEntity.remoteKey) || this.position != favouriteEntity.position || this.addedAt != favouriteEntity.addedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares. profileKey.hashCode() is called
        // directly, so a null profileKey throws here.
        return Long.hashCode(this.addedAt) + HashMixer.mix(this.position, HashHelper.combine(HashHelper.combine(HashHelper.combine(this.profileKey.hashCode() * 31, 31, this.itemType), 31, this.sourceId), 31, this.remoteKey), 31);
    }

    @Override
    public final String toString() {
        // Output follows field meaning, not constructor order: profileKey comes first and addedAt
        // last.
        StringBuilder sb = ToStringHelper.begin("FavouriteEntity(profileKey=", this.profileKey, ", itemType=", this.itemType, ", sourceId=");
        ToStringHelper.appendPair(sb, this.sourceId, ", remoteKey=", this.remoteKey, ", position=");
        return sb.append(this.position).append(", addedAt=").append(this.addedAt).append(")").toString();
    }
}
