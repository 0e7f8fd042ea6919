/*
 * Base for a task that resumes a continuation when run. run takes the state from takeState and
 * finds any failure through getExceptionOrNull. It then resumes the dispatched continuation with a
 * cancellation, that failure, or getSuccessValue's result. Subclasses supply the context and the
 * state and may override the hooks. Anything thrown during this goes to handleFatalException, and
 * a CoroutineDispatcherException's cause goes to the context's handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineRunner extends DispatchedTaskBase {
    /**
     * Only modes 1 and 2 make run check the context's job for cancellation before resuming.
     */
    public int resumeMode;

    public CoroutineRunner(int i) {
        super(false, 0L);
        this.resumeMode = i;
    }

    /**
     * Called with the job's cancellation exception just before the continuation resumes with it;
     * it does nothing unless overridden.
     */
    public void onCancel(CancellationException cancellationException) {
    }

    /**
     * Only a ResultFailure counts as a failure; any other state, null included, yields null and is
     * treated as success.
     */
    public Throwable getExceptionOrNull(Object obj) {
        ResultFailure resultFailure = obj instanceof ResultFailure ? (ResultFailure) obj : null;
        if (resultFailure != null) {
            return resultFailure.cause;
        }
        return null;
    }

    public Object getSuccessValue(Object obj) {
        return obj;
    }

    public abstract vs0 getContext();

    public abstract Object takeState();

    public final void handleFatalException(Throwable th) {
        FatalCoroutineException fatalCoroutineException = new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        AppHelpers.handleCoroutineException(getContext().getCallerContext(), fatalCoroutineException);
    }

    @Override // unnamed.DispatchedTaskBase
    public final void run() {
        try {
            // lets the checked dispatcher exception be caught below
            if (false) {
                throw (CoroutineDispatcherException) null;
            }
            p81 dispatchedContinuation = (p81) getContext();
            Continuation2 continuation2 = dispatchedContinuation.continuation;
            CallerContext callerContext = continuation2.getCallerContext();
            ew2 job = null;
            DetachHandle detachHandleFindWrappedCompletion = null;
            // A result that differs from AppUtils.noThreadElements is used to look up a wrapped
            // completion. After resuming, on the normal path and on a throw alike, the result goes
            // back through AppUtils.resumeValue, unless a completion handle exists and is not
            // finished.
            Object objResumeWithResult = AppUtils.resumeWithResult(callerContext, dispatchedContinuation.state);
            Object sentinel = AppUtils.noThreadElements;
            if (objResumeWithResult != sentinel) {
                detachHandleFindWrappedCompletion = Effects.findWrappedCompletion(continuation2, callerContext, objResumeWithResult);
            }
            try {
                CallerContext callerContext2 = continuation2.getCallerContext();
                Object objTakeState = takeState();
                Throwable exceptionOrNull = getExceptionOrNull(objTakeState);
                if (exceptionOrNull == null) {
                    int i = this.resumeMode;
                    if (i == 1 || i == 2) {
                        job = (ew2) callerContext2.get(AbortFlowException.KIND_EIGHT);
                    }
                }

                // A job that is no longer active takes precedence, then a stored failure, then the
                // success value. The job is looked up only when there is no failure.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    onCancel(cancellationException);
                    Object result = p05.createFailure(cancellationException);
                    continuation2.resumeWith(result);
                } else if (exceptionOrNull != null) {
                    continuation2.resumeWith(new DecodeFailure(exceptionOrNull));
                } else {
                    continuation2.resumeWith(getSuccessValue(objTakeState));
                }
            } catch (Throwable th) {
                if (detachHandleFindWrappedCompletion == null || detachHandleFindWrappedCompletion.isFinished()) {
                    AppUtils.resumeValue(callerContext, objResumeWithResult);
                }
                throw th;
            }

            if (detachHandleFindWrappedCompletion == null || detachHandleFindWrappedCompletion.isFinished()) {
                AppUtils.resumeValue(callerContext, objResumeWithResult);
            }
        } catch (CoroutineDispatcherException e) {
            AppHelpers.handleCoroutineException(getContext().getCallerContext(), e.cause);
        } catch (Throwable th2) {
            handleFatalException(th2);
        }
    }
}
