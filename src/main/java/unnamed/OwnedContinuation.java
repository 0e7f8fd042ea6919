/*
 * Holds suspend state for SuspendDelegate.process. On resume it stores the result, sets
 * resultBits' sign bit, and re-enters process with itself.
 */
package unnamed;

public final class OwnedContinuation extends Continuation2 {
	
	public Object result;
	
	public int resultBits;
	
	public final SuspendDelegate owner;
	
	public OwnedContinuation(SuspendDelegate owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		resultBits |= Integer.MIN_VALUE;
		return owner.process(null, this);
	}
}
