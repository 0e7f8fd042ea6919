/*
 * Marker implementation with no members or behaviour of its own.
 */
package unnamed;

public final class NoopMarker implements Marker {
}
