/*
 * Adapts a ListState to ScrollSpec by turning the first visible index and offset into one linear
 * position, where each item counts as 500 units. viewportSize and viewportExtent read the list's
 * layout info, and itemRange uses a lazily computed item count. scrollToItem delegates to the
 * state's suspending scroll.
 */
package unnamed;

/** Scroll spec backed by a lazy list state. */
public final class LazyScrollSpec implements ScrollSpec {

    public final ListState state;
    public final boolean reverseLayout;
    public final ComputedValue itemCount;

    public LazyScrollSpec(ListState state, boolean reverseLayout) {
        this.state = state;
        this.reverseLayout = reverseLayout;
        // The item count is derived from the state through a ConditionEvaluator and read on every
        // itemRange call.
        this.itemCount = ObjectPools.create(new ConditionEvaluator(state, (byte) 4));
    }

    @Override
    public final int viewportSize() {
        ListState listState = this.state;
        // viewportSize packs two ints into one long; a vertical list takes the low 32 bits and a
        // horizontal one the high 32 bits.
        long size = listState.layoutInfo().orientation == Orientation.Vertical
                ? listState.layoutInfo().viewportSize() & 0xFFFFFFFFL
                : listState.layoutInfo().viewportSize() >> 32;
        return (int) size;
    }

    @Override
    public final float currentPosition() {
        ListState listState = this.state;
        // Example: index 3 with offset 40 gives 3 * 500 + 40 = 1540.
        return listState.position.index.intValue() * 500 + listState.position.offset.intValue();
    }

    @Override
    public final IndexRange itemRange() {
        if (this.reverseLayout) {
            // Reversed layouts swap the bounds, so the range runs from the item count down to 1.
            return new IndexRange(((Number) this.itemCount.getValue()).intValue(), 1);
        }
        return new IndexRange(1, ((Number) this.itemCount.getValue()).intValue());
    }

    @Override
    public final int viewportExtent() {
        ListState listState = this.state;
        return -listState.layoutInfo().viewportStartOffset + listState.layoutInfo().viewportEndOffset;
    }

    @Override
    public final Object scrollToItem(int index, Resumable continuation) {
        Object obj = ListState.scrollToItem(this.state, index, continuation);
        // The suspension marker is passed through so the caller suspends; any other result means
        // the scroll finished, and Unit is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final float maxPosition() {
        ListState listState = this.state;
        int index = listState.position.index.intValue();
        int offset = listState.position.offset.intValue();
        // While more content follows, 100 is added past the current position, so 1540 becomes
        // 1640; at the end the maximum equals the current position.
        return listState.canScrollForward()
                ? index * 500 + offset + 100.0f
                : index * 500 + offset;
    }
}
