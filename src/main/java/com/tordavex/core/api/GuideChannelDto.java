/*
 * Models a value with a required id string, a required displayNames list and an optional iconUrl
 * string, along with its kotlinx.serialization serializer. The list's serializer lives in slot 1
 * of $cachedSerializer$delegates, a lazy holder created in the outer static block. serialize,
 * deserialize and childSerializers all share that holder. Encoding skips iconUrl when it is null
 * unless defaults are requested. Decoding records presence bits, and the mask constructor enforces
 * id and displayNames while defaulting iconUrl to null; a second constructor builds values
 * directly without checks.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class GuideChannelDto {
    public static final Companion Companion = new Companion();
    public final String id;
    public final List displayNames;
    public final String iconUrl;
    /**
     * Indexed like the descriptor elements, with only slot 1 (displayNames) filled; reordering the
     * elements means this slot has to move with them.
     */
    public static final Lazy[] $cachedSerializer$delegates;

    public static final class Companion {
        public final KSerializer serializer() {
            return GuideChannelDto.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final GuideChannelDto.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indexes follow this order: id 0, displayNames 1, iconUrl 2.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.GuideChannelDto", serializer, 3);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("displayNames", false);
            serialDescriptor.addElement("iconUrl", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GuideChannelDto value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Slot 1 of this array holds the lazily created displayNames serializer used below.
            Lazy[] delegates = GuideChannelDto.$cachedSerializer$delegates;
            String str = value.id;
            String feed = value.iconUrl;
            output.encodeStringElement(desc, 0, str);
            // displayNames is always written, using the serializer from slot 1.
            output.encodeSerializableElement(desc, 1, (KSerializer) delegates[1].getValue(), value.displayNames);
            // Worked case: iconUrl == null with defaults off omits element 2, and decoding that
            // output restores null through the mask.
            if (output.shouldEncodeElementDefault(desc, 2) || feed != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, feed);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GuideChannelDto) value);
        }

        @Override
        public final GuideChannelDto deserialize(Decoder decoder) {
            int i = 0;
            boolean running = true;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Same shared array; getValue returns the serializer created on first use.
            Lazy[] delegates = GuideChannelDto.$cachedSerializer$delegates;
            String id = null;
            List displayNames = null;
            String iconUrl = null;

            while (running) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    // The list decoded so far, or null the first time, is passed as the previous
                    // value; a repeated key replaces it.
                    displayNames = (List) input.decodeSerializableElement(desc, 1, (KSerializer) delegates[1].getValue(), displayNames);
                    i |= 2;
                    break;
                case 2:
                    iconUrl = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, iconUrl);
                    i |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Constructor order is (mask, id, iconUrl, displayNames). Example: id and displayNames
            // present gives mask 3, so iconUrl becomes null.
            return new GuideChannelDto(i, id, iconUrl, displayNames);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = StringSerializer.INSTANCE;
            // Returns the same lazy instance that serialize and deserialize use.
            serializers[1] = (KSerializer) GuideChannelDto.$cachedSerializer$delegates[1].getValue();
            serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    static {
        // Runs once at class initialization through UiUtils.createProcessor with
        // LazyMode.PUBLICATION and a MiscSupplier; slots 0 and 2 stay null because those elements
        // use fixed string serializers.
        $cachedSerializer$delegates = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null};
    }

    // Used by the serializer; the mask has one bit per field that was present.
    public GuideChannelDto(int mask, String id, String iconUrl, List displayNames) {
        // Bits 1 and 2 are required. Example: mask 5 (id and iconUrl but no displayNames) gives 5
        // & 3 = 1, so throwMissingFields runs with required mask 3, and throw null prevents a
        // half-built object if it returns.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.displayNames = displayNames;
        // A clear bit 4 means iconUrl never arrived, so it is stored as null whatever the argument
        // holds.
        if ((mask & 4) == 0) {
            this.iconUrl = null;
            return;
        }
        this.iconUrl = iconUrl;
    }

    /**
     * Parameter order differs from field order, with iconUrl before displayNames; since id and
     * iconUrl are both String, swapping them still compiles. No checks run, and a null iconUrl is
     * stored as is.
     */
    public GuideChannelDto(String id, String iconUrl, List displayNames) {
        this.id = id;
        this.displayNames = displayNames;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuideChannelDto) {
                GuideChannelDto dto = (GuideChannelDto) other;
                if (Intrinsics.areEqual(this.id, dto.id) && Intrinsics.areEqual(this.displayNames, dto.displayNames) && Intrinsics.areEqual(this.iconUrl, dto.iconUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode();
        // id and displayNames are dereferenced directly; only iconUrl is null-checked, and a null
        // iconUrl contributes 0.
        int displayNamesHash = this.displayNames.hashCode();
        int iconUrlHash;
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            iconUrlHash = iconUrl.hashCode();
        } else {
            iconUrlHash = 0;
        }

        // Result is (idHash * 31 + displayNamesHash) * 31 + iconUrlHash, wrapping on overflow.
        return ((idHash * 31 + displayNamesHash) * 31 + iconUrlHash);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GuideChannelDto(id=");
        builder.append(this.id);
        builder.append(", displayNames=");
        builder.append(this.displayNames);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(")");
        return builder.toString();
    }
}
