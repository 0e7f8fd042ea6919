/*
 * Continuation for ApiController.handleOptionSearch. state and adapters keep working values across
 * suspension, and invokeSuspend saves the resumed value, sets the sign bit of stateBits and
 * re-enters handleOptionSearch with a null argument and itself.
 */
package unnamed;

public final class ShortContinuation extends Continuation2 {

    public short state;
    public AdapterSet adapters;
    public Object value;
    public int stateBits;

    public final ApiController owner;

    public ShortContinuation(ApiController owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.handleOptionSearch(null, this);
    }

}
