/*
 * Wraps a BufferSource as an AutoCloseable with value semantics: closing the wrapper closes the
 * source, and equals, hashCode and toString all delegate to the wrapped source, so two wrappers of
 * equal sources are equal.
 */
package unnamed;

import java.io.IOException;

public final class SourceResponseBody implements AutoCloseable {
    public final BufferSource source;

    public SourceResponseBody(BufferSource source) {
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof SourceResponseBody) {
            SourceResponseBody that = (SourceResponseBody) other;
            BufferSource otherSource = that.source;
            return this.source.equals(otherSource);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        BufferSource source = this.source;
        return source.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceResponseBody(source=" + source + ')';
    }
}
