/*
 * Serializer support for short arrays built on j55. d reports an array's length, and i starts a
 * builder with room for 10 elements and size 0. f decodes the element at index i and, after
 * calling h55.c, stores it at the builder's position b and advances b. j encodes the first size
 * elements in order, and c is the shared instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class h66 extends j55 {
    public static final h66 c = new h66(i66.a);

    @Override
    public final int d(Object obj) {
        short[] content = (short[]) obj;
        content.getClass();
        return content.length;
    }

    @Override
    public final void f(hn0 decoder, int i, Object obj) {
        g66 builder = (g66) obj;
        builder.getClass();
        short element = decoder.y(this.b, i);
        h55.c(builder);
        builder.a[builder.b++] = element;
    }

    @Override
    public final h55 i() {
        short[] sArr = new short[10];
        g66 builder = new g66();
        builder.a = sArr;
        builder.b = 0;
        return builder;
    }

    @Override
    public final void j(in0 encoder, Object obj, int size) {
        short[] content = (short[]) obj;
        encoder.getClass();
        content.getClass();
        for (int i = 0; i < size; i++) {
            encoder.e(this.b, i, content[i]);
        }
    }

    public h66(KSerializer serializer) {
        super(serializer);
    }
}
