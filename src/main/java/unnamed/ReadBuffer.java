/*
 * Buffer that can be reset, skipped, peeked, taken from and flushed.
 */
package unnamed;

public interface ReadBuffer {
    void reset();
    void setSink(ElapsedTimer iMeter);
    void skip(long amount);
    Object peek();
    Object take();
    void flush();
}
