/*
 * Playback lifecycle callbacks; progress and seek report positions in milliseconds.
 */
package unnamed;

public interface PlayerCallback {
    void onStart();

    void onPause();

    void onProgress(long positionMs, PlaybackState state);

    void onComplete();

    void onSeek(long positionMs);

    void onCancel();
}
