/*
 * Value object around one key string; equality, hash and text form all come from that key alone.
 */
package unnamed;

public final class SelectGroup implements GuideAction {
    public final String key;

    public SelectGroup(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity is checked first; otherwise only another SelectGroup whose key is equal
            // matches.
            return (obj instanceof SelectGroup) && this.key.equals(((SelectGroup) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.join("SelectGroup(key=", this.key, ")");
    }
}
