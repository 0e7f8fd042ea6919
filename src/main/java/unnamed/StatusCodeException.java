/*
 * IOException that carries an integer status code alongside the usual message and cause. Each
 * constructor mirrors one IOException constructor and stores the code.
 */
package unnamed;

import java.io.IOException;

public class StatusCodeException extends IOException {
    public final int statusCode;

    public StatusCodeException(int i) {
        this.statusCode = i;
    }

    public StatusCodeException(Exception exc, int i) {
        super(exc);
        this.statusCode = i;
    }

    public StatusCodeException(String str, int i) {
        super(str);
        this.statusCode = i;
    }

    public StatusCodeException(String str, Exception exc, int i) {
        super(str, exc);
        this.statusCode = i;
    }
}
