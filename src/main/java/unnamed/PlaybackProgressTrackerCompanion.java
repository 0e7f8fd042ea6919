/*
 * PlaybackProgressTracker's Companion (Kotlin's companion object of the class); the weight tables
 * stand on the class itself.
 */
package unnamed;

public final class PlaybackProgressTrackerCompanion {
}
