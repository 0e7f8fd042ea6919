/*
 * Hands a completion value back to the Resumable it wraps, always passing it through
 * ComposeUtils2.unwrapValue first. onNext resumes the intercepted continuation through
 * CommonUtils.resumeSafely, while resumeDirectly calls resumeWith on the source itself.
 * getCallerFrame exposes the source only when it is also a CallFrame.
 */
package unnamed;

public class ScopedCompletion extends AbstractSubscriber implements CallFrame {
    public final Resumable source;

    public ScopedCompletion(Resumable continuation, CallerContext callerContext) {
        super(callerContext, true);
        this.source = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final CallFrame getCallerFrame() {
        Resumable continuation = this.source;
        if (continuation instanceof CallFrame) {
            return (CallFrame) continuation;
        }
        return null;
    }

    @Override
    public void onNext(Object value) {
        CommonUtils.resumeSafely(CommonUtils.intercepted(this.source), ComposeUtils2.unwrapValue(value));
    }

    @Override
    public void resumeDirectly(Object value) {
        this.source.resumeWith(ComposeUtils2.unwrapValue(value));
    }

    public void reset() {
    }
}
