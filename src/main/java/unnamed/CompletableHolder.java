/*
 * Lets an implementer resume its continuation either normally with cd7.a or with a FailureResult
 * wrapping a throwable.
 */
package unnamed;

public interface CompletableHolder extends CompletionCallback {
    // Resumes with a failure, or normally when the throwable is null.
    default void completeExceptionally(Throwable th) {
        getContinuation().i(th != null ? new FailureResult(th) : cd7.a);
    }

    default void completeUnit() {
        getContinuation().i(cd7.a);
    }

    Throwable getFailure();

    vs0 getContinuation();
}
