/*
 * IOException subtype for stream failures, with message-only, message-and-cause and cause-only
 * constructors.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
