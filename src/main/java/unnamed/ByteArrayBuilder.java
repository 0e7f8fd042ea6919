package unnamed;

import java.util.Arrays;

/**
 * Growable byte buffer in which size counts the bytes used. build copies only those bytes into an
 * ImmutableBytes, so later writes do not change a built result.
 */
public final class ByteArrayBuilder extends CharSequenceBase {
    public byte[] buffer;
    public int size;

    @Override
    public final void ensureCapacity(int minCapacity) {
        byte[] current = this.buffer;
        if (current.length < minCapacity) {
            int doubled = current.length * 2;
            this.buffer = Arrays.copyOf(current, minCapacity < doubled ? doubled : minCapacity);
        }
    }

    @Override
    public final Object build() {
        return new ImmutableBytes(Arrays.copyOf(this.buffer, this.size));
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
