/*
 * Continuation state for ObservableSource.runBlock. Resuming stores the result, sets the high bit
 * of resumeFlags, and calls runBlock again with a null block and this state.
 */
package unnamed;

public final class SuspendLambdaState extends Continuation2 {
  public final ObservableSource owner;
  public int resumeFlags;
  public Object result;

  public SuspendLambdaState(ObservableSource owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resumeFlags |= Integer.MIN_VALUE;
    return owner.runBlock((Function3) null, (Continuation2) this);
  }
}
