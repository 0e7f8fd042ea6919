/*
 * Immutable record of a station: key, name, optional genre, a feed count and an editions string,
 * with value equality over all five fields. equals, hashCode and toString all take the fields in
 * declaration order, so adding a field means updating each of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StationEntity {
    public final String key;

    public final String name;

    public final String genre;

    public final int feedCount;

    public final String editions;

    /**
     * feedCount comes first in the parameter list, ahead of the four strings.
     */
    public StationEntity(int feedCount, String key, String name, String genre, String editions) {
        // genre is not passed to me4.v, and it is the only string that equals and hashCode handle
        // as nullable.
        HashHelper.v(key, name, editions);
        this.key = key;
        this.name = name;
        this.genre = genre;
        this.feedCount = feedCount;
        this.editions = editions;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StationEntity)) return false;
        StationEntity that = (StationEntity) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.genre, that.genre)) return false;
        if (this.feedCount != that.feedCount) return false;
        if (!Intrinsics.areEqual(this.editions, that.editions)) return false;
        return true;
    }

    public int hashCode() {
        // Starts from key and name; each later field is added and the total multiplied by 31, with
        // a null genre contributing 0.
        int h = HashHelper.c(this.key.hashCode() * 31, 31, this.name);
        String gen = this.genre;
        h = (h + (gen == null ? 0 : gen.hashCode())) * 31;
        h = HashMixer.b(this.feedCount, h, 31);
        return this.editions.hashCode() + h;
    }

    public String toString() {
        return HashMixer.l(ExceptionUtils.q("StationEntity(key=", this.key, ", name=", this.name, ", genre=").append(this.genre)
                .append(", feedCount=").append(this.feedCount).append(", editions="), this.editions, ")");
    }
}
