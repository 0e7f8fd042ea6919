/*
 * Resume point for MediaServerConnector.connectTo: invokeSuspend saves the result, sets the sign
 * bit of label and calls connectTo with two null strings and itself.
 */
package unnamed;

public final class CoroutineStateMachine extends Continuation2 {
    public final MediaServerConnector owner;
    public int label;
    public Object result;
    public PageResponse holder;
    public String firstKey;
    public String secondKey;

    public CoroutineStateMachine(MediaServerConnector mediaServerConnector, Continuation2 completion) {
        super(completion);
        owner = mediaServerConnector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.connectTo((String) null, (String) null, this);
    }
}
