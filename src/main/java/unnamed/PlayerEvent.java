/*
 * What the player's view model is told about playback (the events BoundFunctionRef hands to
 * PlaybackViewModel.onTune): the router's tune states (TuneState: connecting, playing, retrying,
 * failed, ended) and the player's own events (a source selected, the connection lost, a stop asked
 * for, playback failed). Written from BoundFunctionRef: the tree holds the events, not their type.
 */
package unnamed;

public interface PlayerEvent {
}
