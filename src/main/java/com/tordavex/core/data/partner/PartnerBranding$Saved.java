/*
 * Stores a partner code together with a fetchedAt long and the PartnerBrandingResponse kept for
 * it, and converts the record to and from the serialization format through the nested $serializer.
 * Decoding collects elements in any order into locals, marks each one as a bit in seen and passes
 * the mask to the first constructor, which demands all three elements. branding uses a nullable
 * serializer, so it may hold null but must still appear in the input. Encoding always writes all
 * three elements, so a written record carries everything the constructor checks for.
 */
package com.tordavex.core.data.partner;

import com.tordavex.core.api.PartnerBrandingResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashMixer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.DataClassSupport;

@Serializable
public final class PartnerBranding$Saved {

    public final String code;
    public final long fetchedAt;
    /**
     * May be null; a null value is written out explicitly rather than omitted.
     */
    public final PartnerBrandingResponse branding;

    // Vom Serializer genutzt; die Bits in `seen` markieren die gelesenen Felder.
    public PartnerBranding$Saved(int seen, String code, long fetchedAt, PartnerBrandingResponse branding) {
        // All three bits are required. Example: input with code and fetchedAt but no branding
        // gives seen = 3, and 3 & 7 = 3 ≠ 7, which leads to throwMissingFieldException.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.fetchedAt = fetchedAt;
        this.branding = branding;
    }

    /**
     * Constructor for code use; it performs no check and stores the arguments as given.
     */
    public PartnerBranding$Saved(String code, long fetchedAt, PartnerBrandingResponse branding) {
        this.code = code;
        this.fetchedAt = fetchedAt;
        this.branding = branding;
    }

    public static final Companion Companion = new Companion();

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name uses a dot before Saved while the class name uses $; all three
            // elements are flagged false, matching the mask 7.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.partner.PartnerBranding.Saved", serializer, 3);
            pluginDescriptor.addElement("code", false);
            pluginDescriptor.addElement("fetchedAt", false);
            pluginDescriptor.addElement("branding", false);
            descriptor = pluginDescriptor;
        }

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index order is code, fetchedAt, branding; only branding is wrapped by getNullable.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PartnerBrandingResponse.$serializer.INSTANCE)};
        }

        @Override
        public PartnerBranding$Saved deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean running = true;
            int seen = 0;
            // The 0L start value is never kept: if element 1 never arrives, bit 2 stays clear and
            // construction fails.
            long fetchedAt = 0L;
            Object code = null;
            Object branding = null;

            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }

                            // The decoded value may be null and is still counted as present by bit
                            // 4.
                            branding = input.decodeNullableSerializableElement(descriptor, 2, PartnerBrandingResponse.$serializer.INSTANCE, branding);
                            seen |= 4;
                        } else {
                            fetchedAt = input.decodeLongElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        code = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    running = false;
                }
            }

            // endStructure comes before the mask check, so the input is fully consumed even when
            // construction then fails.
            input.endStructure(descriptor);
            return new PartnerBranding$Saved(seen, (String) code, fetchedAt, (PartnerBrandingResponse) branding);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, PartnerBranding$Saved value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.code);
            output.encodeLongElement(descriptor, 1, value.fetchedAt);
            // branding is written even when null, which is why decoding must accept null for
            // element 2.
            output.encodeNullableSerializableElement(descriptor, 2, PartnerBrandingResponse.$serializer.INSTANCE, value.branding);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PartnerBranding$Saved) value);
        }
    }

    /** The typed serializer, for the Kotlin callers that name it as Saved.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<PartnerBranding$Saved> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PartnerBranding$Saved) {
                PartnerBranding$Saved saved = (PartnerBranding$Saved) other;
                if (!Intrinsics.areEqual(this.code, saved.code)) {
                    return false;
                }

                // fetchedAt is compared as a primitive long, so boxing plays no part.
                if (this.fetchedAt != saved.fetchedAt) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.branding, saved.branding)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // code.hashCode() is called directly, so code must be non-null here; a null branding adds
        // 0.
        int result = DataClassSupport.hashLong(this.code.hashCode() * 31, 31, this.fetchedAt);
        return result + (this.branding == null ? 0 : this.branding.hashCode());
    }

    @Override
    public String toString() {
        // Produces Saved(code=…, fetchedAt=…, branding=…), using the short name Saved rather than
        // the class name.
        return HashMixer.startWithLong("Saved(code=", this.code, ", fetchedAt=", this.fetchedAt).append(", branding=").append(this.branding).append(")").toString();
    }
}
