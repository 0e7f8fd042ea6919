/*
 * Holds suspend state for BitmapDecoder.decode. On resume it stores the result, sets
 * flightNumber's sign bit, and calls decode again with itself.
 */
package unnamed;

public final class WrappedContinuation extends Continuation2 {
	
	public Object result;
	
	public int flightName;
	
	public int flightNumber;
	
	public FlowState flightCollector;
	public final BitmapDecoder owner;
	
	public WrappedContinuation(BitmapDecoder owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		flightNumber |= Integer.MIN_VALUE;
		return owner.decode(this);
	}
}
