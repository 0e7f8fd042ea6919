/*
 * Where the playing title stands, as BoundFunctionRef reads the view model's position (positionMs,
 * in ms). PlaybackViewModel.PlaybackPosition is one.
 */
package unnamed;

public abstract class PositionState {
    public final long positionMs;

    protected PositionState(long positionMs) {
        this.positionMs = positionMs;
    }
}
