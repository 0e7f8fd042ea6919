/*
 * Holds a partner's branding record and the serializer that maps it to and from a ten-element
 * structure. Decoding loops over element indices, storing each value and setting bit 1 << index in
 * a mask. The constructor then requires the first four elements (code, partnerId, version, name)
 * and fills defaults for absent optional ones: null for accent, mark, wordmark and renewal, an
 * empty list for support and an empty string for supportHours. Encoding mirrors this by leaving
 * out any optional element still equal to its default unless y on the encoder returns true. The
 * support list's serializer sits in a static lazy array shared by childSerializers, deserialize
 * and serialize.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import unnamed.Formatter;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashBuilder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringJoiner;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class PartnerBrandingResponse {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element index. Only slot 7 (support) holds a value and the others are
     * null, so calling getValue on any other slot would throw NullPointerException.
     */
    public static final Lazy[] lazySerializers;
    public final String accent;
    public final String code;
    public final PartnerLogoDto mark;
    public final String name;
    public final String partnerId;
    public final PartnerRenewalDto renewal;
    public final List<PartnerContactDto> support;
    /**
     * An absent supportHours becomes the empty string rather than null, and its child serializer
     * is not wrapped as nullable.
     */
    public final String supportHours;
    public final PartnerLogoDto wordmark;
    /**
     * Required element 2, decoded and encoded as an int, so it has no null or missing-value
     * default.
     */
    public final int version;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerBrandingResponse", INSTANCE, 10);
            abstractSerialDescriptor.addElement("code", false);
            abstractSerialDescriptor.addElement("partnerId", false);
            abstractSerialDescriptor.addElement("version", false);
            abstractSerialDescriptor.addElement("name", false);
            // Every element from here on is flagged optional, and the constructor supplies a
            // default for each of these six when its bit is missing.
            abstractSerialDescriptor.addElement("accent", true);
            abstractSerialDescriptor.addElement("mark", true);
            abstractSerialDescriptor.addElement("wordmark", true);
            abstractSerialDescriptor.addElement("support", true);
            abstractSerialDescriptor.addElement("supportHours", true);
            abstractSerialDescriptor.addElement("renewal", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Built slot by slot in descriptor order. accent, mark, wordmark and renewal get
            // nullable wrappers, while supportHours and the support list do not.
            KSerializer[] serializers = new KSerializer[10];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = IntSerializer.INSTANCE;
            serializers[3] = stringSerializer;
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            PartnerLogoDto.$serializer logoSerializer = PartnerLogoDto.$serializer.INSTANCE;
            serializers[5] = BuiltinSerializersKt.getNullable(logoSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(logoSerializer);
            // Reads the shared lazy holder, which creates the list serializer on first use and
            // returns that same instance afterwards.
            serializers[7] = (KSerializer) PartnerBrandingResponse.lazySerializers[7].getValue();
            serializers[8] = stringSerializer;
            serializers[9] = BuiltinSerializersKt.getNullable(PartnerRenewalDto.$serializer.INSTANCE);
            return serializers;
        }

        @Override
        public final PartnerBrandingResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Read once into a local so every support element takes its serializer from the same
            // shared holder.
            Lazy[] lazySerializers = PartnerBrandingResponse.lazySerializers;
            // Each local starts at a placeholder (0 or null), and the constructor keeps an
            // optional value only when its bit in seen is set.
            int version = 0;
            String code = null;
            List support = null;
            PartnerRenewalDto renewal = null;
            String partnerId = null;
            String name = null;
            String accent = null;
            PartnerLogoDto mark = null;
            PartnerLogoDto wordmark = null;
            String supportHours = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        // end of the structure
                        reading = false;
                        break;
                    case 0:
                        code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        partnerId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        version = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        accent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, accent);
                        seen |= 16;
                        break;
                    case 5:
                        mark = (PartnerLogoDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, PartnerLogoDto.$serializer.INSTANCE, mark);
                        seen |= 32;
                        break;
                    case 6:
                        wordmark = (PartnerLogoDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, PartnerLogoDto.$serializer.INSTANCE, wordmark);
                        seen |= 64;
                        break;
                    case 7:
                        // The previously decoded support list is passed as the previous value, so
                        // a repeated support element is decoded with the earlier list available.
                        support = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), support);
                        seen |= 128;
                        break;
                    case 8:
                        // supportHours is decoded as a plain string, unlike the nullable optional
                        // elements around it.
                        supportHours = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        renewal = (PartnerRenewalDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, PartnerRenewalDto.$serializer.INSTANCE, renewal);
                        seen |= 512;
                        break;
                    default:
                        // Any index from 10 upward, or below -1, is reported as an unknown field,
                        // and the return null runs only if that helper returns.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: a payload with code, partnerId, version, name and support gives seen =
            // 1+2+4+8+128 = 143. Since 143 & 15 is 15, construction succeeds with support copied
            // and the other optional fields at their defaults.
            return new PartnerBrandingResponse(seen, code, partnerId, version, name, accent, mark, wordmark, support, supportHours, renewal);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PartnerBrandingResponse self) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = PartnerBrandingResponse.lazySerializers;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.code);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.partnerId);
            compositeEncoder.encodeIntElement(serialDescriptor, 2, self.version);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, self.name);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || self.accent != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, self.accent);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || self.mark != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, PartnerLogoDto.$serializer.INSTANCE, self.mark);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || self.wordmark != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, PartnerLogoDto.$serializer.INSTANCE, self.wordmark);
            }
            // support is compared with EmptyList.INSTANCE, the same value the constructor assigns
            // when support is absent. A record decoded without support is therefore written back
            // without it unless y returns true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(self.support, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), self.support);
            }
            // Likewise, supportHours equal to the constructor's empty-string default is left out
            // unless y returns true.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(self.supportHours, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 8, self.supportHours);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || self.renewal != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, PartnerRenewalDto.$serializer.INSTANCE, self.renewal);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PartnerBrandingResponse) value);
        }
    }

    static {
        // only the support list has a lazily created serializer
        Function0 supportSerializer = () -> new ArrayListSerializer(PartnerContactDto.$serializer.INSTANCE);
        // The holder is placed at index 7 so its position matches the support element, and
        // PUBLICATION mode is passed to createProcessor together with the initializer.
        lazySerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supportSerializer), null, null};
    }

    // seen: bitmask of the properties present in the decoded input
    public PartnerBrandingResponse(int seen, String code, String partnerId, int version, String name, String accent, PartnerLogoDto mark, PartnerLogoDto wordmark, List support, String supportHours, PartnerRenewalDto renewal) {
        // 15 masks the bits of the four required elements. With seen 14 (code missing) the masked
        // value is 14, not 15, so a missing field error is raised with the descriptor.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.partnerId = partnerId;
        this.version = version;
        this.name = name;
        if ((seen & 16) == 0) {
            this.accent = null;
        } else {
            this.accent = accent;
        }
        if ((seen & 32) == 0) {
            this.mark = null;
        } else {
            this.mark = mark;
        }
        if ((seen & 64) == 0) {
            this.wordmark = null;
        } else {
            this.wordmark = wordmark;
        }
        if ((seen & 128) == 0) {
            // Absent support becomes EmptyList.INSTANCE rather than null, so the field is non-null
            // in that case.
            this.support = EmptyList.INSTANCE;
        } else {
            this.support = support;
        }
        if ((seen & 256) == 0) {
            this.supportHours = "";
        } else {
            this.supportHours = supportHours;
        }
        if ((seen & 512) == 0) {
            this.renewal = null;
        } else {
            this.renewal = renewal;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerBrandingResponse)) {
            return false;
        }
        PartnerBrandingResponse partnerBrandingResponse = (PartnerBrandingResponse) other;
        if (!Intrinsics.areEqual(this.code, partnerBrandingResponse.code) || !Intrinsics.areEqual(this.partnerId, partnerBrandingResponse.partnerId) || this.version != partnerBrandingResponse.version || !Intrinsics.areEqual(this.name, partnerBrandingResponse.name) || !Intrinsics.areEqual(this.accent, partnerBrandingResponse.accent) || !Intrinsics.areEqual(this.mark, partnerBrandingResponse.mark) || !Intrinsics.areEqual(this.wordmark, partnerBrandingResponse.wordmark) || !Intrinsics.areEqual(this.support, partnerBrandingResponse.support) || !Intrinsics.areEqual(this.supportHours, partnerBrandingResponse.supportHours) || !Intrinsics.areEqual(this.renewal, partnerBrandingResponse.renewal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds code, partnerId, version and name in turn with factor 31, then each optional field
        // with nulls adding 0. This covers exactly the fields equals compares.
        int hash = HashBuilder.mixString(this.code.hashCode() * 31, 31, this.partnerId);
        int hash2 = HashBuilder.mixString(Formatter.mixInt(this.version, hash, 31), 31, this.name);
        String accent = this.accent;
        int hash3 = (hash2 + (accent == null ? 0 : accent.hashCode())) * 31;
        PartnerLogoDto mark = this.mark;
        int hash4 = (hash3 + (mark == null ? 0 : mark.hashCode())) * 31;
        PartnerLogoDto wordmark = this.wordmark;
        int hash5 = HashBuilder.mixString(HashBuilder.mixList((hash4 + (wordmark == null ? 0 : wordmark.hashCode())) * 31, 31, this.support), 31, this.supportHours);
        PartnerRenewalDto renewal = this.renewal;
        return hash5 + (renewal != null ? renewal.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String code = this.code;
        String partnerId = this.partnerId;
        int version = this.version;
        String name = this.name;
        String accent = this.accent;
        PartnerLogoDto mark = this.mark;
        PartnerLogoDto wordmark = this.wordmark;
        List support = this.support;
        String supportHours = this.supportHours;
        PartnerRenewalDto renewal = this.renewal;
        // builderOf seeds the text with the first five pieces, and the remaining fields are
        // appended in descriptor order.
        StringBuilder builder = StringJoiner.builderOf("PartnerBrandingResponse(code=", code, ", partnerId=", partnerId, ", version=");
        builder.append(version);
        builder.append(", name=");
        builder.append(name);
        builder.append(", accent=");
        builder.append(accent);
        builder.append(", mark=");
        builder.append(mark);
        builder.append(", wordmark=");
        builder.append(wordmark);
        builder.append(", support=");
        builder.append(support);
        builder.append(", supportHours=");
        builder.append(supportHours);
        builder.append(", renewal=");
        builder.append(renewal);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
