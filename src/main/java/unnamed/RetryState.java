/*
 * Second interface both player engines (MediaPlayerAdapter, MpvPlayer) implement; the player
 * overlay holds the engine under this type. No caller in the first commit reaches a member through
 * it, so it declares none.
 */
package unnamed;

public interface RetryState {
}
