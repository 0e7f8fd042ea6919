/*
 * Decodes a collection from a kotlinx.serialization composite decoder by filling a builder one
 * element at a time until the decoder reports the end, then turning the builder into the result.
 * Subclasses supply readElement to place each decoded value, and the other hooks create, measure,
 * iterate and finish the builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
    public Object newBuilder() {
        return new ArrayList();
    }

    public int builderSize(Object obj) {
        if (!(obj instanceof CharSequenceBase)) {
            return ((Collection) obj).size();
        }
        CharSequenceBase charSequenceBase = (CharSequenceBase) obj;
        return charSequenceBase.getSize();
    }

    public Iterator collectionIterator(Object obj) {
        Collection collection = (Collection) obj;
        return collection.iterator();
    }

    public int collectionSize(Object obj) {
        Collection collection = (Collection) obj;
        return collection.size();
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        return decodeCollection(decoder);
    }

    public final Object decodeCollection(Decoder decoder) {
        hn0 composite = decoder.a(getDescriptor());
        getDescriptor();
        Object builder = newBuilder();
        // Element indices are offset by the builder's starting size, so each decoded element is
        // placed after any entries the builder already holds.
        int size = builderSize(builder);
        while (true) {
            int m = composite.m(getDescriptor());
            // An index of -1 ends the loop; the composite decoder is closed before the builder is
            // converted, so the structure's end is consumed before toResult runs.
            if (m == -1) {
                composite.b(getDescriptor());
                return toResult(builder);
            }
            readElement(composite, m + size, builder);
        }
    }

    public abstract void readElement(hn0 compositeDecoder, int i, Object obj);

    public Object toResult(Object obj) {
        if (!(obj instanceof CharSequenceBase)) {
            return obj;
        }
        CharSequenceBase charSequenceBase = (CharSequenceBase) obj;
        return charSequenceBase.build();
    }
}
