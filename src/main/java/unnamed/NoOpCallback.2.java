/*
 * A shared completion handler whose cancel and complete do nothing.
 */
package unnamed;

public final class NoOpCallback implements CompletionHandler {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void cancel() {
    }

    @Override
    public final void complete() {
    }
}
