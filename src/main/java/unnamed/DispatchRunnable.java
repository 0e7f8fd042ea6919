/*
 * When run, passes task and callback to the executor's delegate inside a new CompletionRunnable.
 */
package unnamed;

/**
 * Hands [task] to the executor's delegate, wrapped in a [CompletionRunnable] of the variant chosen by [kind].
 */
public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final SerialExecutor executor;
    public final Runnable task;
    public final ByteConfig callback;

    public DispatchRunnable(SerialExecutor executor, Runnable task, ByteConfig callback, byte kind) {
        super();
        this.kind = kind;
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The variant byte is not passed through unchanged: kind 0 maps to 0, kind 1 to 2, and
        // every other kind to 1, so for example kind 2 dispatches variant 1.
        switch (this.kind) {
            case 0: {
                this.executor.delegate.execute(new CompletionRunnable(this.task, this.callback, (byte) 0));
                break;
            }
            case 1: {
                this.executor.delegate.execute(new CompletionRunnable(this.task, this.callback, (byte) 2));
                break;
            }
            default: {
                this.executor.delegate.execute(new CompletionRunnable(this.task, this.callback, (byte) 1));
            }
        }
    }
}
