/*
 * Defers a match test: each call to test reads the item in itemRef at that moment, not at
 * construction, and asks measure whether it matches the fixed index.
 */
package unnamed;

public final class StoreIndexCheck implements Check {
    public final LazyListMeasure measure;
    public final ObjectRef itemRef;
    public final int index;

    public StoreIndexCheck(LazyListMeasure measure, ObjectRef itemRef, int index) {
        this.measure = measure;
        this.itemRef = itemRef;
        this.index = index;
    }

    @Override
    public final boolean test() {
        MeasureItem item = (MeasureItem) itemRef.value;
        int index = this.index;
        return measure.matches(item, index);
    }
}
