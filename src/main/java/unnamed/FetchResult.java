/*
 * A fetch's reported state: RunningProgress while it runs, RetryFailure when it failed. Callers
 * only test and cast the variants, so the interface has no members.
 */
package unnamed;

public interface FetchResult {
}
