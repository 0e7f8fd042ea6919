/*
 * A ReadBuffer that is also called with a long time value on each tick.
 */
package unnamed;

public interface LongCallback extends ReadBuffer {
    void onTick(long currentTimeMs);
}
