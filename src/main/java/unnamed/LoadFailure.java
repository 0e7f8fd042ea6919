/*
 * Why a source refresh failed (the settings screen reads it as the failure's reason): an HTTP
 * status (HttpStatus), an unreadable provider or a stopped refresh. It has no members; the
 * screen tells the reasons apart by their class.
 */
package unnamed;

public interface LoadFailure {
}
