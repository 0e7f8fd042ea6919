/*
 * Base for response body sources that read from a codec's connection source, with their own
 * timeout wrapper around that source's time limit. read passes reads straight through. On an
 * IOException it notes the failure on the codec's carrier and closes the stream with empty headers
 * before rethrowing. closeWithState moves the codec to its final phase, detaches the timeout and
 * passes any non-empty headers to the cookie store for this source's URL.
 */
package unnamed;

import java.io.IOException;

public abstract class SourceWrapper implements ReadableSource {
    public final StreamCodec state;
    public final RequestUrl source;
    public final DelegatingTimeLimit timeout;
    public boolean closed;

    public SourceWrapper(StreamCodec state, RequestUrl source) {
        super();
        source.getClass();
        this.state = state;
        this.source = source;
        // The timeout wraps the upstream source's TimeLimit so that closing can later swap in
        // TimeLimit.NONE.
        this.timeout = new DelegatingTimeLimit(((ByteSource2) this.state.connection.source).upstream.timeLimit());
    }

    @Override
    public final TimeLimit timeLimit() {
        return this.timeout;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        try {
            StreamCodec codec = this.state;
            sink.getClass();

            try {
                // Lets the IOException clause compile; the read may throw it undeclared.
                if (false) {
                    throw (IOException) null;
                }
                return ((ByteSource2) codec.connection.source).read(byteCount, sink);
            } catch (IOException var4) {
                codec.carrier.noteFailure();
                this.closeWithState(StreamCodec.EMPTY_HEADERS);
                throw var4;
            }
        } catch (Throwable var5) {
            // Everything caught, including the IOException after cleanup, is rethrown unchanged.
            throw rethrow(var5);
        }
    }

    public final void closeWithState(HttpHeaders var1) {
        var1.getClass();
        StreamCodec codec = this.state;
        byte phase = codec.phase;
        // Phase 6 means the stream is already closed, so a repeat call does nothing; any phase
        // other than 5 or 6 is rejected with its number in the message.
        if (phase != 6) {
            if (phase != 5) {
                throw new IllegalStateException("state: " + (int) codec.phase);
            }
            DelegatingTimeLimit forwarding = this.timeout;
            // The delegate is swapped out before its deadline and timeout are cleared, so the
            // upstream limit no longer applies through this wrapper.
            TimeLimit previous = forwarding.delegate;
            forwarding.delegate = TimeLimit.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            // The phase is set before cookies are handled, so the stream already counts as closed
            // even if cookie handling throws.
            codec.phase = 6;
            // Cookies are stored only for non-empty headers, and only when a config with a cookie
            // store exists.
            if (var1.size() > 0) {
                ClientConfig config = codec.config;
                if (config != null) {
                    CookieStore cookieStore = config.cookieStore;
                    if (cookieStore != null) {
                        CookieHeaders.receive(cookieStore, this.source, var1);
                    }
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and unwrapped.
        throw (T) thrown;
    }
}
