/*
 * Single-method contract for any object that can hand out a Throwable through getThrowable.
 */
package unnamed;

public interface ThrowableProvider {
    Throwable getThrowable();
}
