/*
 * Three no-argument notifications, one each for play, pause and stop.
 */
package unnamed;

public interface PlaybackCallbacks {
   void onPlay();

   void onPause();

   void onStop();
}
