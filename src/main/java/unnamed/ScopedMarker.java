/*
 * Extends Marker2 without declaring any members of its own.
 */
package unnamed;

public interface ScopedMarker extends Marker2 {
}
