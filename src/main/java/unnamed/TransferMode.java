/*
 * What a step of a load is doing with its bytes (PlaybackProgressTracker's phase): downloading them,
 * the first 30% of the step's weight, then saving what came, the last 70%. A step starts
 * downloading unless its caller says it is saving.
 */
package unnamed;

public enum TransferMode {
    DOWNLOADING,
    SAVING,
}
