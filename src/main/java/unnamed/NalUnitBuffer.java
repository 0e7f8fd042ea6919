/*
 * Collects byte ranges into a growable array while active is set; START_CODE holds the three bytes
 * 0, 0, 1.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE;
    public byte[] buffer;
    public boolean active;
    public byte nalType;
    public int writeOffset;
    public int scanPosition;


    static {
        byte[] startCode = new byte[]{(byte) 0, (byte) 0, (byte) 1};
        START_CODE = startCode;
    }

    /**
     * Copies data[start, end) to writeOffset. While inactive the bytes are ignored, and when
     * active, buffer must already be non-null. Growth doubles the required size: writeOffset 10,
     * count 8 and length 16 give a new length of 36.
     */
    public final void append(byte[] data, int start, int end) {
        if (!this.active) {
            return;
        }
        int count = end - start;
        byte[] target = this.buffer;
        int required = this.writeOffset + count;
        if (target.length < required) {
            target = Arrays.copyOf(target, required * 2);
            this.buffer = target;
        }

        System.arraycopy(data, start, target, this.writeOffset, count);
        this.writeOffset += count;
    }
}
