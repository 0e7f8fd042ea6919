/*
 * Carries the per-change results of a push together with the serverHlc string, and converts them
 * to and from kotlinx.serialization formats. The nested $serializer decodes results (index 0) and
 * serverHlc (index 1) in any order and records each in a bit mask. It passes both to the int-first
 * constructor, which requires both. Both constructors take serverHlc before results, the reverse
 * of the descriptor order, so callers have to watch the argument order. The results list
 * serializer is a Lazy kept in the static serializers array.
 */
package com.tordavex.core.api;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.DescriptorFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SyncPushResponse {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 serves results; slot 1 stays null because serverHlc uses StringSerializer directly.
     */
    public static final Lazy[] serializers;
    public final List<SyncChangeResult> results;
    public final String serverHlc;

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 28);
        Lazy syncPushResultDtoSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
        serializers = new Lazy[] { syncPushResultDtoSerializer, null };
    }

    public SyncPushResponse(int seen, String serverHlc, List results) {
        // Mask 3 is 1 for results plus 2 for serverHlc. A body holding only results gives seen 1,
        // and 1 & 3 is not 3, so construction fails through throwMissingField with the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.results = results;
        this.serverHlc = serverHlc;
    }

    /**
     * For building a response in code. serverHlc is null-checked with getClass(), and results is
     * stored as passed.
     */
    public SyncPushResponse(String serverHlc, ArrayList results) {
        serverHlc.getClass();
        this.results = results;
        this.serverHlc = serverHlc;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor r = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SyncPushResponse", serializer, 2);
            // Both elements are required, which is why the constructor checks mask 3.
            r.addElement("results", false);
            r.addElement("serverHlc", false);
            descriptor = r;
        }

        private $serializer() {
        }

        @Override 
        public final KSerializer[] childSerializers() {
            // Order matches the descriptor: the lazy list serializer first, then StringSerializer
            // for serverHlc.
            return new KSerializer[] {
                (KSerializer) SyncPushResponse.serializers[0].getValue(),
                StringSerializer.INSTANCE
            };
        }

        @Override 
        public final SyncPushResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean search = true;
            String serverHlc = null;
            List results = null;
            while (search) {
                // Loops until -1; the keys may come in either order because each branch fills only
                // its own local and bit.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    search = false;
                } else if (index == 0) {
                    // The earlier results value is passed along, so a repeated key hands the
                    // decoder the first list.
                    results = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) SyncPushResponse.serializers[0].getValue(), results);
                    seen |= 1;
                } else if (index == 1) {
                    serverHlc = compositeDecoder.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else {
                    // An index other than 0 or 1 goes to throwUnknownField; return null only
                    // follows that call.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Passes serverHlc before results to match the constructor's parameter order.
            return new SyncPushResponse(seen, serverHlc, results);
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SyncPushResponse value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Writes results and then serverHlc every time, since neither element is optional.
            compositeEncoder.encodeSerializableElement(descriptor, 0, (KSerializer) SyncPushResponse.serializers[0].getValue(), value.results);
            compositeEncoder.encodeStringElement(descriptor, 1, value.serverHlc);
            compositeEncoder.endStructure(descriptor);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncPushResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncPushResponse)) {
            return false;
        }
        SyncPushResponse state = (SyncPushResponse) obj;
        // Both fields must match; hashCode uses the same two fields, results times 31 plus
        // serverHlc's hash.
        return Intrinsics.areEqual(results, state.results) && Intrinsics.areEqual(serverHlc, state.serverHlc);
    }

    @Override 
    public final int hashCode() {
        return serverHlc.hashCode() + results.hashCode() * 31;
    }

    @Override 
    public final String toString() {
        return "SyncPushResponse(results=" + results + ", serverHlc=" + serverHlc + ")";
    }
}
