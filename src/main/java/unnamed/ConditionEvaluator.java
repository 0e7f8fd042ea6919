/*
 * Answers one of several queries about a ScheduleState, chosen by kind. Kinds 0, 3 and the default
 * report whether the primary counter is 0 and the secondary counter is below 24. The other kinds
 * return the primary counter paired with the last item's index, the snapshot's item count, the
 * snapshot's position, or the layout state's buffer size.
 */
package unnamed;

public final class ConditionEvaluator implements Action {
    public final byte kind;
    public final ScheduleState owner;

    public ConditionEvaluator(ScheduleState owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        Object obj;
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(owner.counters.primary.current() == 0 && owner.counters.secondary.current() < 24);
            case 1:
                obj = owner.counters.primary.current();
                IndexedItem lastItem = (IndexedItem) ListUtils.lastOrNull(owner.snapshot().items);
                // An empty item list pairs the counter with 0; for example, counter 5 with no
                // items gives (5, 0).
                Object objValueOf = lastItem != null ? lastItem.index : 0;
                return new Pair2(obj, objValueOf);
            case 2:
                return Integer.valueOf(owner.snapshot().items.size());
            case 3:
                return Boolean.valueOf(owner.counters.primary.current() == 0 && owner.counters.secondary.current() < 24);
            case 4:
                obj = Integer.valueOf(owner.snapshot().position);
                break;
            case 5:
                obj = ((ShiftablePeriod) owner.layoutState.getValue()).bufferSize;
                break;
            default:
                return Boolean.valueOf(owner.counters.primary.current() == 0 && owner.counters.secondary.current() < 24);
        }
        return obj;
    }
}
