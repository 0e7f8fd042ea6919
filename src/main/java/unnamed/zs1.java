/*
 * Serializer logic for float arrays. The size is the array length, decoding appends each element
 * to an ys1 builder that starts with room for 10, and encoding writes the first size elements by
 * index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class zs1 extends j55 {
    public static final zs1 c = new zs1(at1.a);

    @Override
    public final int d(Object collection) {
        float[] array = (float[]) collection;
        return array.length;
    }

    @Override
    public final void f(hn0 decoder, int index, Object builder) {
        ys1 floats = (ys1) builder;
        float value = decoder.s(b, index);
        // h55.c runs on the builder before every append; the value then goes to position b, and b
        // advances by one.
        h55.c(floats);
        floats.a[floats.b++] = value;
    }

    @Override
    public final h55 i() {
        float[] array = new float[10];
        ys1 builder = new ys1();
        builder.a = array;
        builder.b = 0;
        return builder;
    }

    @Override
    public final void j(in0 encoder, Object content, int size) {
        float[] array = (float[]) content;
        // Only the first size entries are written, so size must not exceed the array's length.
        for (int index = 0; index < size; index++) {
            encoder.z(b, index, array[index]);
        }
    }

    public zs1(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }
}
