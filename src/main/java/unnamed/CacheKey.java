/*
 * A lookup key made of a source id, an offset, a length and a byte payload. equals compares
 * payload contents through Arrays.equals rather than by reference, and hashCode mixes the same
 * four fields, so keys built from equal arrays match. The payload array is stored as given, not
 * copied.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final int sourceId;
    public final int offset;
    public final int length;
    public final byte[] payload;

    public CacheKey(int sourceId, int offsetArg, int lengthArg, byte[] payload) {
        this.sourceId = sourceId;
        this.payload = payload;
        this.offset = offsetArg;
        this.length = lengthArg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> cls1 = o.getClass();
            if (CacheKey.class == cls1) {
                CacheKey cacheKey = (CacheKey) o;
                return this.sourceId == cacheKey.sourceId &&
                        this.offset == cacheKey.offset &&
                        this.length == cacheKey.length &&
                        Arrays.equals(this.payload, cacheKey.payload);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as a long and then truncated. For example, sourceId 1, payload hash
        // h, offset 0 and length 0 give (31 + h) * 961, and the mask keeps the low 32 bits.
        long jHashCode = this.sourceId * 31L + Arrays.hashCode(this.payload);

        long jHashCode2 = (jHashCode * 31) + this.offset;
        return (int) ((this.length + jHashCode2 * 31) & 0xFFFFFFFFL);
    }
}
