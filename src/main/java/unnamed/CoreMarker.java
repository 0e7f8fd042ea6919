/*
 * Marker interface that adds no members to MetadataSource.
 */
package unnamed;

public interface CoreMarker extends MetadataSource {
}
