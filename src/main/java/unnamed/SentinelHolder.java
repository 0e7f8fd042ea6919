/*
 * Holds two distinct EmptyResult sentinels that differ by identity; reset does nothing here.
 */
package unnamed;

public abstract class SentinelHolder {
    public static final EmptyResult EMPTY_FIRST = new EmptyResult();
    public static final EmptyResult EMPTY_SECOND = new EmptyResult();

    public void reset() {}
}
