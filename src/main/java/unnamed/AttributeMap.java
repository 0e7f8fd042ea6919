/*
 * Keeps an immutable map from string keys to byte arrays and derives new maps from change sets.
 * withChanges copies the current entries, drops removed keys, converts each update value to bytes
 * and returns the same instance when the content did not change. Equality compares array contents
 * rather than references, and the hash is computed lazily and cached.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AttributeMap implements AttributeStore {
    public static final AttributeMap EMPTY = new AttributeMap(Collections.EMPTY_MAP);
    /**
     * Zero means not yet computed, so a map whose hash really is 0 recomputes it on every call.
     */
    public int cachedHash;
    public final Map data;

    public AttributeMap(Map map) {
        // unmodifiableMap gives a read-only view over the map passed in, so writes through data
        // are rejected.
        this.data = Collections.unmodifiableMap(map);
    }

    public static boolean mapsEqual(Map map, Map map2) {
        // Values are compared with Arrays.equals; a key missing from map2 yields null, which
        // matches only a null value, and equal sizes with unique keys make a one-way check enough.
        if (map.size() != map2.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!Arrays.equals((byte[]) entry.getValue(), (byte[]) map2.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public final AttributeMap withChanges(AttributeChanges changes) {
        HashMap hashMap = new HashMap(this.data);
        Iterator it = Collections.unmodifiableList(new ArrayList(changes.removedKeys)).iterator();
        while (it.hasNext()) {
            hashMap.remove(it.next());
        }
        HashMap hashMap2 = new HashMap(changes.updates);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                // Byte-array updates are copied so later changes to the caller's arrays do not
                // reach the new map.
                entry.setValue(Arrays.copyOf(bArr, bArr.length));
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) Collections.unmodifiableMap(hashMap2).entrySet()) {
            String str = (String) entry2.getKey();
            Object value2 = entry2.getValue();
            // A Long becomes eight big-endian bytes (for example 1 gives seven zero bytes followed
            // by 01) and a String becomes its UTF-8 bytes.
            byte[] array = value2 instanceof Long ? ByteBuffer.allocate(8).putLong(((Long) value2).longValue()).array() : value2 instanceof String ? ((String) value2).getBytes(StandardCharsets.UTF_8) : value2 instanceof byte[] ? (byte[]) value2 : null;
            if (array == null) {
                // Any other value type is passed to IllegalStateThrower.fail; the return null is
                // reached only if that call returns.
                IllegalStateThrower.fail();
                return null;
            }
            hashMap.put(str, array);
        }
        // Returning this when nothing changed lets a caller detect a no-op change set by identity.
        return mapsEqual(this.data, hashMap) ? this : new AttributeMap(hashMap);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return mapsEqual(this.data, ((AttributeMap) obj).data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.cachedHash;
        if (i == 0) {
            for (Map.Entry entry : (Set<Map.Entry>) this.data.entrySet()) {
                // Summing each entry's XOR makes the hash independent of iteration order, as
                // mapsEqual is.
                i += Arrays.hashCode((byte[]) entry.getValue()) ^ ((String) entry.getKey()).hashCode();
            }
            this.cachedHash = i;
        }
        return i;
    }
}
