/*
 * Names the two kinds of media track: audio and subtitle.
 */
package unnamed;

public enum TrackType {
	AUDIO, SUBTITLE
}
