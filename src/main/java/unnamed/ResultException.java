/*
 * Checked exception carrying an ErrorInfo; the one-argument form leaves the cause null.
 */
package unnamed;

public class ResultException extends Exception {
    public final UpdateFailure error;

    public ResultException(UpdateFailure error) {
        super((Throwable) null);
        this.error = error;
    }

    public ResultException(UpdateFailure error, Exception e) {
        super(e);
        this.error = error;
    }
}
