/*
 * Holds a guide entry as a name and a url and converts it to and from a structured form through
 * kotlinx.serialization. Companion.serializer returns the single $serializer instance, whose
 * static descriptor lists the two elements in order. deserialize reads the elements in any order,
 * records each one in a bit mask and passes that mask to the four-argument constructor, which
 * rejects the result unless both were seen. serialize always writes both elements, name first.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassHelpers;
import unnamed.DecodingErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializable guide entry.
 * Uses wire names `name` and `url`.
 */
@Serializable
public final class GuideData {
    public static final Companion Companion = new Companion();
    public final String name;
    public final String url;

    // Used by the generated serializer; seen holds one bit per decoded field, both are required.
    public GuideData(int seen, String name, String url) {
        // Bit 1 is name and bit 2 is url, so the mask must be 3. For example, input with only a
        // name gives seen = 1, and 1 & 3 = 1 is not 3, so the missing-field error is raised with
        // the descriptor that names the elements.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.url = url;
    }

    public GuideData(String name, String url) {
        // Calling getClass on a null name throws NullPointerException, so this constructor refuses
        // a null name before any field is set.
        name.getClass();
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideData)) {
            return false;
        }
        GuideData sourceData = (GuideData)other;
        // Fields are compared with ObjectUtils.areEqual in declaration order, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.name, sourceData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, sourceData.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two string hashes as name * 31 + url, covering the same fields that equals
        // compares; for example hashes 1 and 2 give 33.
        int result = this.name.hashCode() * 31;
        return this.url.hashCode() + result;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.concat("GuideData(name=", this.name, ", url=", this.url, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One StringSerializer serves both elements, and the array order must match element
            // indices 0 and 1 in the descriptor.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final GuideData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String name = null;
            String url = null;
            int seen = 0;
            boolean reading = true;
            // decodeElementIndex may return the elements in any order, and -1 ends the loop; an
            // index beyond 1 goes to DecodingErrors.throwUnknownField.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index == 0) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                if (index != 1) {
                    DecodingErrors.throwUnknownField(index);
                    return null;
                }
                url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
            // The structure is closed before the constructor runs, so a missing field is reported
            // only after the whole object was read.
            compositeDecoder.endStructure(serialDescriptor);
            return new GuideData(seen, name, url);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GuideData sourceData) {
            encoder.getClass();
            sourceData.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Writes under the same indices the descriptor assigns: 0 for name and 1 for url.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, sourceData.name);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, sourceData.url);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped serializer; a value of another type fails the
            // cast with ClassCastException.
            serialize(encoder, (GuideData) value);
        }

        static {
            $serializer guideDataSerializer = new $serializer();
            INSTANCE = guideDataSerializer;
            // The element count 2 and the order of the addElement calls define the indices used by
            // deserialize and serialize, and false marks both elements as required.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.GuideData", guideDataSerializer, 2);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("url", false);
            descriptor = abstractSerialDescriptor;
        }
    }

    /** GuideData.serializer(), as CloudSyncer calls it: the companion's serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<GuideData> serializer() {
        return (KSerializer<GuideData>) (KSerializer) GuideData.$serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
