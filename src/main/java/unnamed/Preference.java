/*
 * Immutable key and value pair with equality, hashing and a text form based on both fields.
 */
package unnamed;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Preference) {
                Preference other = (Preference) o;
                // Both key and value are dereferenced here and in hashCode, so these methods
                // require them to be non-null; a null in either would throw rather than compare.
                if (key.equals(other.key) && value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = key.hashCode() * 31;
        return value.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
