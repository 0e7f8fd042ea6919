/*
 * Each tag reports one condition on the scroller, reading the current value again on every call.
 * Tag 0 reports that the value is 0, tag 1 that it is below maxValue, and any other tag that it is
 * above 0. With value 0 and max 100, tags 0 and 1 give true and the others false.
 */
package unnamed;

// Reports a scroll position condition selected by tag.
public final class ConditionCheck implements Action {
    public final byte tag;
    public final Scroller source;

    @Override
    public final Object check() {
        switch (this.tag) {
            case 0:
                return Boolean.valueOf(this.source.value.getIntValue() == 0);
            case 1:
                return Boolean.valueOf(this.source.value.getIntValue() < this.source.maxValue.getIntValue());
            default:
                return Boolean.valueOf(this.source.value.getIntValue() > 0);
        }
    }

    public ConditionCheck(Scroller scroller, byte b) {
        this.tag = b;
        this.source = scroller;
    }
}
