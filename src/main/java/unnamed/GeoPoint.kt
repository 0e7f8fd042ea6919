/*
 * A server's position as latitude and longitude in degrees; the catalogue sets it only when the
 * backend gives both coordinates.
 */
package unnamed

data class GeoPoint(@JvmField val lat: Double, @JvmField val lon: Double)
