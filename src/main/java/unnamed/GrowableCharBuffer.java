/*
 * Char buffer whose valid content is the first length chars of buffer; snapshot returns a copy of
 * just that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends CharSequenceBase {
    public char[] buffer;

    public int length;

    @Override
    public final Object snapshot() {
        return Arrays.copyOf(this.buffer, this.length);
    }

    @Override
    public final void ensureCapacity(int requiredLength) {
        char[] arr = this.buffer;
        if (arr.length >= requiredLength) {
        }
        else {
            // Grows to double the current size, or to requiredLength if that is larger. A 16-slot
            // buffer asked for 20 grows to 32; asked for 40, it grows to 40.
            int requiredSize = arr.length * 2;
            if (requiredLength >= requiredSize) {
                requiredSize = requiredLength;
            }
            char[] bufferCopy = Arrays.copyOf(arr, requiredSize);
            this.buffer = bufferCopy;
        }
    }

    @Override
    public final int currentLength() {
        return this.length;
    }
}
