/*
 * What the player's options panel hands its choice callback besides a track (a MediaTrack: that track),
 * a ContentFit (the picture fit) and a speed (a Float): TrackType.SUBTITLE alone turns the subtitles off
 * (the panel's Off row), AudioDelayStep moves the audio sync by its step (left/right on the sync row) and
 * AudioDelayReset sets it back to none (its reset row). The tree holds the rows' lambdas, not the events.
 */
package unnamed

class AudioDelayStep(@JvmField val stepMs: Int) {
    companion object {
        /** How far one left/right press moves the audio (not in the tree: 50 ms). */
        const val STEP_MS = 50
    }
}

object AudioDelayReset
