/*
 * The result of opening a media-server session: OkSessionResult ("Ok") carries the session and its
 * libraries. (zv3.kt, out, constructs a sync result with counts under the same invented name.)
 */
package unnamed;

public interface ContinuationResult {
}
