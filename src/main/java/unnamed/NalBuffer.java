/*
 * Growable byte accumulator: append copies a slice only while enabled, and grows the array when it
 * lacks room.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = new byte[]{0, 0, 1};
    public boolean enabled;
    public int capacity;
    public byte[] buffer;
    public int length;

    public NalBuffer() {
    }

    public final void append(byte[] data, int start, int end) {
        if (!this.enabled) {
            return;
        }
        int count = end - start;
        byte[] target = this.buffer;
        int size = target.length;
        int required = this.length + count;
        // When the array is too small, it grows to twice the required length. For example,
        // capacity 100 with length 90 plus 20 bytes needs 110, so it becomes 220.
        if (size < required) {
            target = Arrays.copyOf(target, required * 2);
            this.buffer = target;
        }
        System.arraycopy(data, start, target, this.length, count);
        this.length += count;
    }
}
