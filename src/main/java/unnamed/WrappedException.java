/*
 * A base exception that keeps its message in its own field and returns that stored string from
 * getMessage.
 */
package unnamed;

public abstract class WrappedException extends AppException {
    public final String message;

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    @Override // unnamed.AppException
    public final String getMessage() {
        return this.message;
    }
}
