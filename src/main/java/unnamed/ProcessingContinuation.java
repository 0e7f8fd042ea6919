/*
 * Resume point for ApiController.handleCategoryAction. invokeSuspend stores the resumed value in
 * result, ORs the sign bit into state so its lower bits are kept, and calls handleCategoryAction
 * again with null and this object.
 */
package unnamed;

public final class ProcessingContinuation extends Continuation2 {
    public AccessMode config;
    public String name;
    public AdapterSet sink;
    public short flags;
    public int state;
    public Object result;

    public final ApiController owner;

    public ProcessingContinuation(ApiController apiController, Continuation2 continuation) {

        super(continuation);

        this.owner = apiController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;

        return this.owner.handleCategoryAction(null, this);
    }
}
