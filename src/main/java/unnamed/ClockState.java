/*
 * The clock a playing video carries (VodPlaying.clock). The tree shows no member of it (VodPlaying
 * only compares, hashes and prints it) and nothing implements it yet.
 */
package unnamed;

public interface ClockState {
}
