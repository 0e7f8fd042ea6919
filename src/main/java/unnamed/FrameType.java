/*
 * A PlayerUi subtype whose shared DEFAULT instance is built with byte value 4.
 */
package unnamed;

public final class FrameType extends PlayerUi {
    public static final FrameType DEFAULT;

    static {
        DEFAULT = new FrameType((byte) 4);
    }

    public FrameType(byte value) {
        super(value);
    }
}
