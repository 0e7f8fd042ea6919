/*
 * Outcome of looking up the guide for one channel key. NoGuide is the outcome when no guide is
 * known for the key.
 */
package unnamed;

public interface GuideLookupResult {
}
