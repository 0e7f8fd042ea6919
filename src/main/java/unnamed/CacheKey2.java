/*
 * A cache key that equals another CacheKey2 exactly when the key strings are equal. hashCode mixes
 * the key's hash with that of KeyVariant.DEFAULT, which is the same for every instance, so equal
 * keys always hash alike.
 */
package unnamed;

public final class CacheKey2 {
    public final String key;

    /**
     * A null key makes equals and hashCode throw.
     */
    public CacheKey2(String key) {
        KeyVariant variant = KeyVariant.DEFAULT;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CacheKey2) {
            CacheKey2 cacheKey = (CacheKey2) other;
            KeyVariant variant = KeyVariant.DEFAULT;
            if (this.key.equals(cacheKey.key)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int variantHash = KeyVariant.DEFAULT.hashCode();
        return this.key.hashCode() ^ variantHash;
    }
}
