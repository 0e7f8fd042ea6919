/*
 * The variant of a cache key (CacheKey2 reads only the default one, whose hash it mixes into its own).
 */
package unnamed;

public enum KeyVariant {
    DEFAULT
}
