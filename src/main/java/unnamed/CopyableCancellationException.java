/*
 * A cancellation that carries the JobHandle it concerns; job is transient, so it is dropped on
 * serialization. getThrowable builds a fresh copy with the same message (an empty string if none)
 * and the same job, with this instance as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CopyableCancellationException extends CancellationException implements ThrowableProvider {
    public final transient JobHandle job;

    public CopyableCancellationException(String str, JobHandle job) {
        super(str);

        this.job = job;
    }

    @Override
    public final Throwable getThrowable() {
        String message = getMessage();

        CopyableCancellationException th = new CopyableCancellationException(message == null ? "" : message, this.job);
        th.initCause(this);

        return th;
    }
}
