/*
 * Holds a list of channels plus an optional label, and provides the kotlinx.serialization
 * serializer that reads and writes them as a two-element structure. The nested serializer's
 * descriptor makes element 0 (channels) required and element 1 (label) optional. Deserialize
 * records which elements arrived in a bit mask and passes it to the mask-taking constructor, which
 * fails when channels is missing and sets label to null when it is absent. Serialize always writes
 * channels and writes label only when it is non-null or the encoder asks for defaults.
 * Companion.serializer hands out the single serializer instance.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GuideDirectoryUpload {
    public static final Companion Companion = new Companion();
    // Lazily built serializers per element; null where a built-in serializer is used.
    public static final Lazy[] $childSerializers;
    /**
     * Required element 0, encoded and decoded through the serializer held in $childSerializers[0];
     * hashCode dereferences it, so it is expected to be non-null.
     */
    public final List channels;
    /**
     * Optional element 1: it is null when absent from the input, and a null label is left out of
     * the output unless defaults are encoded.
     */
    public final String label;

    static {
        Function0 supplier = () -> new ArrayListSerializer(GuideChannelDto.$serializer.INSTANCE);
        // The lazy holder puts off building the channels serializer until first use. Slot 1 is
        // null because label uses a nullable StringSerializer named directly in childSerializers.
        $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier), null};
    }

    // Used by the deserializer; bit n of seen is set when element n was read.
    public GuideDirectoryUpload(int seen, String label, List channels) {
        // Bit 0 stands for channels. For example, input that carries only a label gives seen = 2,
        // and 2 & 1 = 0, so the missing-field error is raised against this descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channels = channels;
        // Bit 1 stands for label; when it is clear, the field takes its default of null.
        if ((seen & 2) == 0) {
            this.label = null;
            return;
        }
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideDirectoryUpload)) {
            return false;
        }
        GuideDirectoryUpload upload = (GuideDirectoryUpload) other;
        // Fields are compared in declaration order, channels then label; list equality follows the
        // List's own equals.
        if (!Intrinsics.areEqual(channels, upload.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, upload.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null label adds 0. For example, a channels hash of 5 with a null label gives 5 * 31 +
        // 0 = 155.
        int result = channels.hashCode() * 31;
        String label = this.label;
        return result + (label == null ? 0 : label.hashCode());
    }

    @Override
    public final String toString() {
        return "GuideDirectoryUpload(channels=" + channels + ", label=" + label + ")";
    }

    /**
     * Constructor for building an upload in code; unlike the mask constructor it does no presence
     * checks and stores both values as given.
     */
    public GuideDirectoryUpload(List channels, String label) {
        this.channels = channels;
        this.label = label;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count of 2 must match the addElement calls below. The boolean marks an
            // element as optional, which is why only label may be absent from input.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.GuideDirectoryUpload", INSTANCE, 2);
            serialDescriptor.addElement("channels", false);
            serialDescriptor.addElement("label", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The order matches the descriptor indices; label is wrapped as nullable so an
            // explicit null decodes to null.
            return new KSerializer[]{(KSerializer) GuideDirectoryUpload.$childSerializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final GuideDirectoryUpload deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = GuideDirectoryUpload.$childSerializers;
            int reading = 1;
            int seen = 0;
            List channels = null;
            String label = null;
            while (reading != 0) {
                // decodeElementIndex yields element indices in whatever order the input has them
                // and returns -1 once the structure is done, which ends the loop.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            label = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, label);
                            seen |= 2;
                            continue;
                        }
                        // Any index other than 0 or 1 is one this descriptor does not declare.
                        throw new UnknownFieldException(index);
                    }
                    channels = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), channels);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            // seen goes to the constructor so it can require channels and set a default for label.
            return new GuideDirectoryUpload(seen, label, channels);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GuideDirectoryUpload upload) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            KSerializer channelsSerializer = (KSerializer) GuideDirectoryUpload.$childSerializers[0].getValue();
            List channels = upload.channels;
            String label = upload.label;
            composite.encodeSerializableElement(descriptor, 0, channelsSerializer, channels);
            // A null label is skipped unless defaults are requested, so an absent label and a null
            // label decode to the same object.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || label != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, label);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the interface method; any value that is not a
            // GuideDirectoryUpload fails the cast with ClassCastException.
            serialize(encoder, (GuideDirectoryUpload) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
