/*
 * Resumption state for GuideSource.load: t stores the resumed value, sets the top bit of state and
 * re-enters load with this continuation.
 */
package unnamed;

public final class ContinuationState2 extends xs0 {

    public final GuideSource owner;
    public Object result;
    public int state;


    public ContinuationState2(GuideSource owner, vs0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }


}
