/*
 * Request body whose bytes come from a job made by factory. When the body is written, that job
 * runs to completion on the calling thread within scope's context. The length comes from the
 * optional size, and the body reports no content type.
 */
package unnamed;

import java.io.IOException;

public final class ContentRequestBody extends RequestBodyBase {

    public final CallerContext scope;
    public final Long length;
    public final Action factory;

    public ContentRequestBody(CallerContext coroutineContext, Long size, Action block) {
        scope = coroutineContext;
        length = size;
        factory = block;
    }

    /**
     * No media type is reported for this body.
     */
    @Override
    public final MediaType contentType() {
        return null;
    }

    /**
     * -1 signals an unknown length when no size was given.
     */
    @Override
    public final long contentLength() {
        Long currentSize = length;
        return currentSize != null ? currentSize : -1L;
    }

    /**
     * Blocks until the write job finishes. A failure cancels the job with its cause before it is
     * rethrown, and an error from factory.create skips the cancel.
     */
    @Override
    public final void writeTo(Sink sink) {
        CallerContext coroutineContext = scope;
        try {
            Job3 job = (Job3) factory.create();
            try {
                ((Number) ComposeUtils.runBlocking(ObjectUtils.asContext(coroutineContext), new WriteSuspend(job, sink, null, (byte) 0))).longValue();
            } catch (Throwable t) {
                job.cancel(t);
                throw t;
            }
        } catch (Throwable t) {
            // I/O failures pass through unchanged, anything else is wrapped.
            if (t instanceof IOException) {
                // rethrow lets the checked IOException escape without being declared.
                throw ContentRequestBody.<RuntimeException>rethrow(t);
            }
            throw new RequestWriteException(t);
        }
    }

    @Override
    public final boolean isDuplex() {
        return false;
    }

    /**
     * T is inferred as RuntimeException at the call, so any Throwable is thrown unchecked; the
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
