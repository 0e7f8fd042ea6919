/*
 * Wraps a StreamSource and copies every byte read from it into a ByteSink, teeing the stream as it
 * flows. open opens the upstream first, then attaches the sink with a spec whose length has been
 * resolved. read forwards each chunk to the sink and counts down bytesRemaining. close always
 * closes the upstream, but closes the sink only if open attached it.
 */
package unnamed;

import android.net.Uri;

import java.io.InterruptedIOException;
import java.util.Map;

public final class TransferDataSource implements StreamSource {
    public boolean isOpened;
    public long bytesRemaining;
    public final StreamSource upstream;
    public final ByteSink sink;

    public TransferDataSource(StreamSource upstream, ByteSink sink) {
        upstream.getClass();
        this.upstream = upstream;
        sink.getClass();
        this.sink = sink;
    }

    @Override // unnamed.StreamSource
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.StreamSource
    public final long open(StreamSpec spec) throws InterruptedIOException, StreamException {
        long b = this.upstream.open(spec);
        this.bytesRemaining = b;
        // An empty stream never attaches the sink, so isOpened stays false and close leaves the
        // sink alone.
        if (b == 0) {
            return 0L;
        }
        // When the request length is unset (-1) but upstream reports a length, the sink sees the
        // resolved range; for example, a length of -1 with 500 known bytes becomes subrange(0,
        // 500).
        if (spec.length == -1 && b != -1) {
            spec = spec.subrange(0L, b);
        }
        this.isOpened = true;
        this.sink.attach(spec);
        return this.bytesRemaining;
    }

    @Override // unnamed.StreamSource
    public final void close() {
        ByteSink byteSink = this.sink;
        try {
            this.upstream.close();
        } finally {
            // The finally block makes sure the sink is closed even when upstream.close throws.
            if (this.isOpened) {
                this.isOpened = false;
                byteSink.close();
            }
        }
    }

    @Override // unnamed.StreamSource
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.StreamSource
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override // unnamed.StreamSource
    public final int read(byte[] buffer, int offset, int length) throws InterruptedIOException, StreamException {
        // A count of -1 means the length is unknown and is never decremented, so such streams keep
        // reading from upstream on every call.
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read = this.upstream.read(buffer, offset, length);
        if (read > 0) {
            this.sink.write(buffer, offset, read);
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                this.bytesRemaining = remaining - read;
            }
        }
        return read;
    }
}
