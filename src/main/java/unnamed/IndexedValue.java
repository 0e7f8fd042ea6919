/*
 * Pairs an arbitrary value and an int type with an index that IndexHolder stores.
 */
package unnamed;

public final class IndexedValue extends IndexHolder {
    public final Object value;
    public final int type;

    public IndexedValue(int type, int index, Object value) {
        super(index);
        this.value = value;
        this.type = type;
    }
}
