/*
 * Job3 that never does anything: tryResume always answers false, cancel is ignored, it never
 * reports a cause and it always reports itself active. Each instance gets its own JobContext.
 */
package unnamed;

public final class NoOpJob implements Job3 {
    public final JobContext context = new JobContext();

    @Override
    public final Object tryResume(int value, Continuation2 completion) {
        return Boolean.FALSE;
    }

    @Override
    public final void cancel(Throwable throwable) {
    }

    @Override
    public final Throwable getCause() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final JobContext getContext() {
        return this.context;
    }
}
