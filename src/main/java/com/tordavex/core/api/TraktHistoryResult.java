/*
 * Holds two nullable TraktHistoryCounts, added and deleted, plus a TraktNotFound, and converts
 * them through the nested $serializer reached via Companion.serializer(). All three elements are
 * optional: added and deleted default to null, and notFound defaults to a freshly built
 * TraktNotFound. serialize leaves out any element holding its default unless the encoder asks for
 * defaults. deserialize gathers elements in any order and marks each as a bit in seen0. The seen0
 * constructor, the only constructor here, substitutes the defaults for any bits that are clear.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class TraktHistoryResult {
    public static final Companion Companion = new Companion();
    public final TraktHistoryCounts added;
    public final TraktHistoryCounts deleted;
    /**
     * After decoding with no "not_found" element, this holds a new TraktNotFound() rather than
     * null.
     */
    public final TraktNotFound notFound;

    public static final class Companion {
        public final KSerializer serializer() {
            return TraktHistoryResult.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, TraktHistoryResult value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            TraktHistoryCounts added = value.added;
            // Null is the default for added, so it is written only when non-null or when defaults
            // are requested; deleted below follows the same rule.
            if (output.shouldEncodeElementDefault(desc, 0) || added != null) {
                output.encodeNullableSerializableElement(desc, 0, (KSerializer) TraktHistoryCounts.$serializer.INSTANCE, added);
            }

            TraktHistoryCounts deleted = value.deleted;
            if (output.shouldEncodeElementDefault(desc, 1) || deleted != null) {
                output.encodeNullableSerializableElement(desc, 1, (KSerializer) TraktHistoryCounts.$serializer.INSTANCE, deleted);
            }

            TraktNotFound notFound = value.notFound;
            // The default test compares against a new TraktNotFound() with ObjectUtils.areEqual,
            // so a value equal to a fresh instance is skipped unless defaults are requested.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(notFound, new TraktNotFound())) {
                output.encodeSerializableElement(desc, 2, (KSerializer) TraktNotFound.$serializer.INSTANCE, notFound);
            }

            output.endStructure(desc);
        }

        @Override
        public final TraktHistoryResult deserialize(Decoder decoder) {
            int seen0 = 0;
            int i;
            // added and deleted are typed as Object because nullable decoding returns Object; they
            // are cast back when the constructor is called.
            Object added = null;
            Object deleted = null;
            TraktNotFound notFound = null;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            while (true) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }

                // The element index picks the field, with index 2 standing for the wire name
                // "not_found"; any other index goes to throwUnknownField.
                switch (decodeElementIndex) {
                    case 0:
                        added = input.decodeNullableSerializableElement(desc, 0, (KSerializer) TraktHistoryCounts.$serializer.INSTANCE, added);
                        seen0 |= 1;
                        break;
                    case 1:
                        deleted = input.decodeNullableSerializableElement(desc, 1, (KSerializer) TraktHistoryCounts.$serializer.INSTANCE, deleted);
                        // deleted sets bit 1 (value 2) and not_found sets bit 2 (value 4). For
                        // example, input with added and not_found gives seen0 = 1 | 4 = 5.
                        i = 1 << 1 | seen0;
                        seen0 = i;
                        break;
                    case 2:
                        notFound = (TraktNotFound) input.decodeSerializableElement(desc, 2, (KSerializer) TraktNotFound.$serializer.INSTANCE, notFound);
                        i = 1 << 2 | seen0;
                        seen0 = i;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }

            input.endStructure(desc);
            return new TraktHistoryResult(seen0, (TraktHistoryCounts) added, (TraktHistoryCounts) deleted, (TraktNotFound) notFound);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The first two serializers are wrapped as nullable because added and deleted may be
            // null; the notFound serializer is used as it is.
            return new KSerializer[]{(KSerializer) BuiltinSerializersKt.getNullable((KSerializer) TraktHistoryCounts.$serializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) TraktHistoryCounts.$serializer.INSTANCE), TraktNotFound.$serializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TraktHistoryResult) value);
        }

        static {
            // All three elements are flagged optional, so no combination of missing elements
            // raises a missing-field error.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktHistoryResult", INSTANCE, 3);
            generated.addElement("added", true);
            generated.addElement("deleted", true);
            generated.addElement("not_found", true);
            descriptor = (SerialDescriptor) generated;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TraktHistoryResult)) {
                return false;
            }

            TraktHistoryResult result = (TraktHistoryResult) other;
            if (!Intrinsics.areEqual(this.added, result.added)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.deleted, result.deleted)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.notFound, result.notFound)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Null counts hash as 0, while notFound.hashCode() is called without a null check.
        int result = this.added == null ? 0 : this.added.hashCode();
        result = result * 31 + (this.deleted == null ? 0 : this.deleted.hashCode());
        result = result * 31 + (this.notFound.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TraktHistoryResult(added=" + this.added + ", deleted=" + this.deleted + ", notFound=" + this.notFound + ')';
    }

    // Used by the deserializer; bits of seen0 mark which fields were present
    public TraktHistoryResult(int seen0, TraktHistoryCounts added, TraktHistoryCounts deleted, TraktNotFound notFound) {
        // Worked example: seen0 = 5 keeps added and notFound from the input and sets deleted to
        // null; seen0 = 0 yields null, null and a new TraktNotFound.
        if ((seen0 & 1) == 0) {
            this.added = (TraktHistoryCounts) null;
        } else {
            this.added = added;
        }

        if ((seen0 & 2) == 0) {
            this.deleted = (TraktHistoryCounts) null;
        } else {
            this.deleted = deleted;
        }

        if ((seen0 & 4) == 0) {
            this.notFound = new TraktNotFound();
        } else {
            this.notFound = notFound;
        }

    }
}
