/*
 * Subscriber that passes any job failure, together with its own context, to the app's coroutine
 * exception handler and then returns true.
 */
package unnamed;

public class ErrorReportingTask extends AbstractSubscriber {
    public ErrorReportingTask(ExecutionContext cont, boolean active) {
        super(cont, active);
    }

    @Override
    public final boolean handleJobException(Throwable exception) {
        AppHelpers.handleCoroutineException(this.context, exception);
        return true;
    }
}
