/*
 * Defines an immutable request value holding guideFingerprint, feed and after strings, together
 * with its kotlinx.serialization serializer. Companion.serializer hands out the single $serializer
 * instance. Its descriptor marks guideFingerprint and feed as required and after as optional.
 * Encoding writes the fields in descriptor order and leaves out after when it is null, unless
 * defaults are requested. Decoding collects whatever elements arrive into locals plus a presence
 * bit mask, then passes both to the mask constructor, which rejects missing required fields and
 * nulls after when it was absent.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FeedLinksRequest {
    public static final Companion Companion = new Companion();
    public final String guideFingerprint;
    public final String feed;
    /**
     * Optional element where null means absent; it is the only field the serializer may leave out.
     */
    public final String after;

    public static final class Companion {
        public final KSerializer serializer() {
            return FeedLinksRequest.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final FeedLinksRequest.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself; the count 3 must match the three addElement
            // calls.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.FeedLinksRequest", serializer, 3);
            serialDescriptor.addElement("guideFingerprint", false);
            serialDescriptor.addElement("feed", false);
            // The true flag marks after as optional, so input without it still decodes.
            serialDescriptor.addElement("after", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, FeedLinksRequest value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String str = value.guideFingerprint;
            String after = value.after;
            output.encodeStringElement(desc, 0, str);
            output.encodeStringElement(desc, 1, value.feed);
            // Worked case: with after == null and an encoder that does not ask for defaults, this
            // is false || false, so element 2 is omitted entirely; decoding that output leaves bit
            // 4 unset and the mask constructor restores null.
            if (output.shouldEncodeElementDefault(desc, 2) || after != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, after);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FeedLinksRequest) value);
        }

        @Override
        public final FeedLinksRequest deserialize(Decoder decoder) {
            // i gathers one presence bit per decoded element: 1 for index 0, 2 for index 1, 4 for
            // index 2.
            int i = 0;
            boolean running = true;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String after = null;
            String feed = null;
            String guideFingerprint = null;

            while (running) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    running = false;
                    break;
                case 0:
                    guideFingerprint = input.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    feed = input.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value; if the key repeats, the
                    // later value wins and the bit is simply set again.
                    after = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, after);
                    i |= 4;
                    break;
                default:
                    // Any index outside 0..2 is handed to UnknownFieldErrors.throwUnknownField
                    // instead of building a partial object.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Example: input with only guideFingerprint and feed yields i = 1 | 2 = 3, which
            // passes the required check and leaves after null.
            return new FeedLinksRequest(guideFingerprint, feed, after, i);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            // Order matches the descriptor; only the after slot is wrapped as nullable.
            serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // Used by the serializer; the mask has one bit per field that was present.
    public FeedLinksRequest(String guideFingerprint, String feed, String after, int mask) {
        // Both required bits must be set. Example: with feed missing, mask = 1 and 1 & 3 = 1,
        // which is not 3, so throwMissingFields is called with the required mask 3; if that call
        // returns, throw null raises a NullPointerException and no object is produced.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.guideFingerprint = guideFingerprint;
        this.feed = feed;
        // A clear bit 4 means after never arrived, so the field is set to null whatever the
        // argument holds.
        if ((mask & 4) == 0) {
            this.after = null;
            return;
        }
        this.after = after;
    }

    /**
     * Direct constructor that performs no checks and stores after as given, including null.
     */
    public FeedLinksRequest(String guideFingerprint, String feed, String after) {
        this.guideFingerprint = guideFingerprint;
        this.feed = feed;
        this.after = after;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedLinksRequest) {
                FeedLinksRequest request = (FeedLinksRequest) other;
                if (Intrinsics.areEqual(this.guideFingerprint, request.guideFingerprint) && Intrinsics.areEqual(this.feed, request.feed) && Intrinsics.areEqual(this.after, request.after)) {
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
        // Result is (fingerprintHash * 31 + feedHash) * 31 + afterHash with wrapping int overflow;
        // a null after contributes 0.
        int fingerprintHash = this.guideFingerprint.hashCode();
        int feedHash = this.feed.hashCode();
        String after = this.after;
        int afterHash = 0;
        if (after != null) {
            afterHash = after.hashCode();
        }

        return ((fingerprintHash * 31 + feedHash) * 31 + afterHash);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FeedLinksRequest(guideFingerprint=");
        builder.append(this.guideFingerprint);
        builder.append(", feed=");
        builder.append(this.feed);
        builder.append(", after=");
        // A null after is rendered as the text null by StringBuilder.append.
        builder.append(this.after);
        builder.append(")");
        return builder.toString();
    }
}
