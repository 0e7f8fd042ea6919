/*
 * Immutable pair of a value and the Deferred passed in as its type.
 */
package unnamed;

public final class TypedValue2 {
    public final Object value;
    public final Deferred type;

    public TypedValue2(Deferred deferred, Object value) {
        this.type = deferred;
        this.value = value;
    }
}
