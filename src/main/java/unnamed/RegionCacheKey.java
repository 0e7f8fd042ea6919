/*
 * A cache key for a region whose string key is "region:" followed by the region's code, built once
 * in the constructor.
 */
package unnamed;

public final class RegionCacheKey implements CacheKey {
    public final RegionInfo region;

    public final String key;

    public RegionCacheKey(RegionInfo region) {
        // getClass throws NullPointerException on a null region before any field is set, and
        // concat below throws if the region's code is null.
        region.getClass();
        this.region = region;
        this.key = "region:".concat(region.code);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionCacheKey)) {
            return false;
        }
        RegionCacheKey that = (RegionCacheKey) other;
        // equals and hashCode both rely only on the region, never the key string, so keys built
        // from equal regions match.
        return Equality.areEqual(this.region, that.region);
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.region.hashCode();
    }

    @Override
    public final String toString() {
        return "Region(region=" + this.region + ")";
    }
}
