/*
 * Value object around one non-null key; equality, hash and text form all come from that key.
 */
package unnamed;

public final class Choose implements ChoiceIntent {
    public final String key;

    public Choose(String str) {
        // A null key throws NullPointerException at construction, so equals, hashCode and toString
        // never see a null key.
        str.getClass();
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Choose)) {
            return false;
        }
        Choose choose = (Choose) obj;
        // Matches only another Choose whose key is equal through ObjectUtils.areEqual; identity is
        // checked first.
        return ObjectUtils.areEqual(this.key, choose.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionUtils.join("Choose(key=", this.key, ")");
    }
}
