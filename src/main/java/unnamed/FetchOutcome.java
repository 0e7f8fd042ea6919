/*
 * What a status fetch came back with (StatusChecker reads it): an answer, or Failed with the
 * request's error (ApiError).
 */
package unnamed;

public interface FetchOutcome {
}
