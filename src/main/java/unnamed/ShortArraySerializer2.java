/*
 * kotlinx.serialization serializer for ShortArrayValue, built on ArraySerializerBase with the
 * short element serializer. Decoding starts from allocate, which returns a builder with a 10-slot
 * buffer at position 0. Each readElement decodes one short as an inline element, calls
 * ensureCapacity, then appends the value and advances position.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer2 extends ArraySerializerBase {
    public static final ShortArraySerializer2 INSTANCE;

    static {
        KSerializer serializer = ShortElementSerializer.INSTANCE;
        INSTANCE = new ShortArraySerializer2(serializer);
    }
    public ShortArraySerializer2(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int sizeOf(Object array) {
        return ((ShortArrayValue) array).storage.length;
    }

    @Override
    public final void readElement(CompositeReader decoder, int index, Object builder) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder)builder;
        short value = decoder.inlineElement(descriptor, index).readShort();
        ArrayBuilderBase.ensureCapacity(shortArrayBuilder);
        shortArrayBuilder.buffer[shortArrayBuilder.position++] = value;
    }

    @Override
    public final ArrayBuilderBase allocate() {
        short[] initialArray = new short[10];
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.buffer = initialArray;
        builder.position = 0;
        return builder;
    }

    @Override
    public final void writeElements(CompositeWriter encoder, Object collection, int size) {
        short[] shortArray = ((ShortArrayValue) collection).storage;
        // Writes the first size entries of storage, one inline element per index; size must not
        // exceed the array's length.
        for(int i = 0; i < size; ++i) {
            encoder.inlineElement(descriptor, i).writeShort(shortArray[i]);
        }
    }
}
