/*
 * A state of playback as the player's callbacks and PlayingState2 name it: one of the router's tune
 * states (com.tordavex.core.playback.TuneState), which PlayingState2 (an engine playing on a rung
 * after the steps it took) is among.
 */
package unnamed;

import com.tordavex.core.playback.TuneState;

public interface PlaybackState extends TuneState {
}
