/*
 * Callback that receives the Exception raised by a failed operation.
 */
package unnamed;

public interface ErrorCallback {

    void onError(Exception exception);
}
