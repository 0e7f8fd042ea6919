/*
 * Holds one ValueBox, built with byte 5 during class initialization.
 */
package unnamed;

public final class SharedConstants {
    public static final ValueBox defaultInstance;

    static {
        ValueBox lazyHolder;
        lazyHolder = new ValueBox((byte) 5);
        defaultInstance = lazyHolder;
    }
}
