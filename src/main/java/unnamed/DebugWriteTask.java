/*
 * Pairs a WriteChannel with an optional creation trace. A Throwable named after the channel's
 * hexadecimal hash is built and its stack captured only when the system property
 * io.ktor.development parses as true. Otherwise creationTrace stays null, and getFailure returns
 * null.
 */
package unnamed;

public final class DebugWriteTask implements CompletableHolder {
    public Throwable creationTrace;
    public final WriteChannel source;

    public DebugWriteTask(WriteChannel writeChannel) {
        this.source = writeChannel;
        if (Boolean.parseBoolean(System.getProperty("io.ktor.development"))) {
            RadixUtils.checkRadix(16);
            String string = Integer.toString(writeChannel.hashCode(), 16);
            string.getClass();
            Throwable th = new Throwable("WriteTask 0x" + string);
            ExceptionUtils.captureStackTrace(th);
            this.creationTrace = th;
        }
    }

    @Override
    public final Throwable getFailure() {
        return this.creationTrace;
    }

    @Override
    public final ContinuationHandle getContinuation() {
        return this.source;
    }
}
