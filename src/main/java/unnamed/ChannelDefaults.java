/*
 * Gets the default channel buffer size via qp4.u, passing 64 and bounds 1 and Integer.MAX_VALUE -
 * 1.
 */
package unnamed;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    public static final int DEFAULT_BUFFER_SIZE = (int) qp4.u(
            "kotlinx.coroutines.channels.defaultBuffer",
            64L,
            1L,
            Integer.MAX_VALUE - 1L
    );
}
