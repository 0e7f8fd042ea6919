/*
 * What a zap (channel change) asks for: a step through the channel list (ZapDelta) or a direct
 * play request (PlaybackRequest).
 */
package unnamed;

public interface ZapValue {
}
