/*
 * Stream status constants, whose ordinal values follow declaration order.
 */
package unnamed;

public enum StreamState {
    CONTACTING,
    ORIGINAL,
    CONVERTING,
    CONVERTING_4K,
    CONVERTING_1080,
    PROVIDER,
    ANOTHER_COPY,
    RECONNECTING,
    SWITCHING_1080,
    SWITCHING_CONVERTED,
    LOWER_QUALITY
}
