/*
 * Checked exception carrying an ErrorInfo; the one-argument form leaves the cause null.
 */
package unnamed;

public final class ResultException extends Exception {
    public final ErrorInfo error;

    public ResultException(ErrorInfo error) {
        super((Throwable) null);
        this.error = error;
    }

    public ResultException(ErrorInfo error, Exception e) {
        super(e);
        this.error = error;
    }
}
