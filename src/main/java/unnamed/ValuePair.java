/*
 * A pair of two values whose fields the compiled code reads directly (Kotlin's Pair with
 * first/second as fields).
 */
package unnamed;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
