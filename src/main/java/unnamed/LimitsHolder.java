/*
 * Exposes a fixed default limit of zero.
 */
package unnamed;

public abstract class LimitsHolder extends AbstractHolder {
    public static final int defaultLimit;

    static {
        defaultLimit = 0;
    }
}
