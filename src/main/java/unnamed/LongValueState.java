/*
 * Extends AbstractHeap with a single mutable long field, timestamp, which starts at 0.
 */
package unnamed;

public final class LongValueState extends AbstractHeap {
    public long timestamp;
}
