/*
 * The part of the player's options panel a request opens at: the audio tracks or the subtitle tracks
 * (PlayerOptionsState's two track lists).
 */
package unnamed;

public enum OptionsTarget {
    AUDIO,
    SUBTITLES
}
