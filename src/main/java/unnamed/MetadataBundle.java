/*
 * Small ordered map from TypedIdentifier keys to values, stored in one array where each entry
 * takes two adjacent slots. size counts entries, not slots. Lookups are linear scans using equals.
 * put replaces the value of a single-valued key and otherwise appends, doubling the array when it
 * runs out of room. get returns the value through the key's type.cast, or null when the key is
 * missing.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataBundle extends LayoutScopes {
    // Keys and values are stored interleaved: key at 2i, value at 2i + 1.
    public Object[] entries = new Object[2];
    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final TypedIdentifier keyAt(int i) {
        // The bound is the entry count rather than the array length, because slots past 2 * size
        // may be spare capacity.
        if (i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return (TypedIdentifier) this.entries[i + i];
    }

    @Override
    public final Object valueAt(int i) {
        if (i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        return this.entries[i + i + 1];
    }

    @Override
    public final Object get(TypedIdentifier typedIdentifier) {
        int iIndexOfKey = indexOfKey(typedIdentifier);
        if (iIndexOfKey != -1) {
            Object obj = this.entries[iIndexOfKey + iIndexOfKey + 1];
            // Slot 2i + 1 holds the value for entry i; for example, entry 2 reads slot 5.
            return typedIdentifier.type.cast(obj);
        }
        return null;
    }

    public final void put(TypedIdentifier typedIdentifier, Object obj) {
        Object[] objArrCopyOf;
        // Keys with allowsMultiple set skip the lookup and always append, so the same key can
        // appear several times. indexOfKey and get then see only the first of them.
        if (!typedIdentifier.allowsMultiple) {
            int iIndexOfKey = indexOfKey(typedIdentifier);
            if (iIndexOfKey != -1) {
                this.entries[iIndexOfKey + iIndexOfKey + 1] = obj;
                return;
            }
        }
        int i = this.size;
        int i2 = i + 1;
        Object[] objArr = this.entries;
        int length = objArr.length;
        // Grows when size + 1 entries would need more slots than exist. For example, with 4 slots
        // and 2 entries, i2 = 3 needs 6 slots, so the array doubles to 8.
        if (i2 + i2 > length) {
            objArrCopyOf = Arrays.copyOf(objArr, length + length);
            this.entries = objArrCopyOf;
        } else {
            objArrCopyOf = objArr;
        }
        int i3 = i + i;
        objArrCopyOf[i3] = typedIdentifier;
        objArrCopyOf[i3 + 1] = obj;
        this.size = i + 1;
    }

    public final int indexOfKey(TypedIdentifier typedIdentifier) {
        for (int i = 0; i < this.size; i++) {
            // equals is called on the stored key, so every stored key must be non-null.
            if (this.entries[i + i].equals(typedIdentifier)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(keyAt(i));
            sb.append("': ");
            sb.append(valueAt(i));
        }
        sb.append(" }");
        return sb.toString();
    }

    public MetadataBundle() {
        super(0);
    }
}
