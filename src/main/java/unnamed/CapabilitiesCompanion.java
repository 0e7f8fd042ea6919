/*
 * Companion of PlaybackCapabilities; PlaybackCapabilities.DEFAULT_CAPABILITIES is the shared
 * fallback value.
 */
package unnamed;

public final class CapabilitiesCompanion {
}
