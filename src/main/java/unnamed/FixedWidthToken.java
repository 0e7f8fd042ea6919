/*
 * A class with no fields. equals checks the type and then passes 124.0f twice to ia1.b; hashCode
 * hashes the same constant.
 */
package unnamed;

public final class FixedWidthToken {

    public boolean equals(Object obj) {
        return (obj instanceof FixedWidthToken) && ia1.b(124.0f, 124.0f);
    }

    public int hashCode() {
        return Float.hashCode(124.0f);
    }
}
