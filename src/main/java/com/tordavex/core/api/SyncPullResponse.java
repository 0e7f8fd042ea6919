/*
 * Holds one page of pulled sync changes along with a cursor, a hasMore flag, an optional reset
 * flag and a serverHlc string, and converts it to and from kotlinx.serialization formats. The
 * nested $serializer reads elements by index into locals and records each one in a bit mask. It
 * then hands the mask and values to the int-first constructor, which rejects the object when a
 * required bit is missing. Writing goes the other way in descriptor order. The list serializer
 * sits behind a shared Lazy in the static serializers array, so that array, childSerializers,
 * deserialize and serialize must all keep the same element order.
 */
package com.tordavex.core.api;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import unnamed.DescriptorFactory;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashHelper;

@Serializable
public final class SyncPullResponse {
    public static final Companion Companion = new Companion();
    /**
     * One slot per descriptor element, in the same order; only changes needs its own serializer,
     * so slots 1 to 4 stay null and the methods here read only slot 0.
     */
    public static final Lazy[] serializers;
    public final List<SyncChange> changes;
    public final String cursor;
    public final boolean hasMore;
    public final boolean reset;
    public final String serverHlc;

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 26);
        // The list serializer is built on the first getValue() call and reused afterwards, so
        // loading the class does not build it.
        Lazy syncChangeDtoSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
        serializers = new Lazy[] { syncChangeDtoSerializer, null, null, null, null };
    }

    /**
     * Called by deserialize. seen holds one bit per decoded element: 1 changes, 2 cursor, 4
     * hasMore, 8 reset, 16 serverHlc.
     */
    public SyncPullResponse(int seen, List changes, String cursor, boolean hasMore, boolean reset, String serverHlc) {
        // changes, cursor, hasMore and serverHlc are required; reset is optional
        if (23 != (seen & 23)) {
            // Mask 23 is 1+2+4+16. A decode that found everything but serverHlc gives seen 7, and
            // 7 & 23 is 7, not 23, so construction fails through throwMissingField with the
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 23, $serializer.INSTANCE.getDescriptor());
            // If the helper returned, throw null would still stop construction with a
            // NullPointerException, so no final field is left unassigned.
            throw null;
        }
        this.changes = changes;
        this.cursor = cursor;
        this.hasMore = hasMore;
        // Bit 8 clear means reset was absent from the input, so it takes false and the decoded
        // local is ignored.
        if ((seen & 8) == 0) {
            this.reset = false;
        } else {
            this.reset = reset;
        }
        this.serverHlc = serverHlc;
    }

    /**
     * For building a response in code. cursor and serverHlc are null-checked through getClass(),
     * which throws NullPointerException on null, and reset is stored exactly as passed.
     */
    public SyncPullResponse(ArrayList changes, String cursor, boolean hasMore, boolean reset, String serverHlc) {
        cursor.getClass();
        serverHlc.getClass();
        this.changes = changes;
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.reset = reset;
        this.serverHlc = serverHlc;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Serial name plus five elements; the order of the addElement calls fixes the indexes
            // used by childSerializers, deserialize and serialize.
            PluginGeneratedSerialDescriptor r = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SyncPullResponse", serializer, 5);
            r.addElement("changes", false);
            r.addElement("cursor", false);
            r.addElement("hasMore", false);
            // Only reset is optional, matching the mask 23 that leaves out its bit 8.
            r.addElement("reset", true);
            r.addElement("serverHlc", false);
            descriptor = r;
        }

        private $serializer() {
        }

        @Override 
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SyncPullResponse.serializers;
            Object[] serializers = new KSerializer[5];
            serializers[0] = lazySerializers[0].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[2] = booleanSerializer;
            serializers[3] = booleanSerializer;
            serializers[4] = stringSerializer;
            return (KSerializer[]) serializers;
        }

        @Override 
        public final SyncPullResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean search = true;
            List changes = null;
            String cursor = null;
            boolean hasMore = false;
            boolean reset = false;
            String serverHlc = null;
            while (search) {
                // Loops until decodeElementIndex returns -1, so elements may arrive in any order;
                // each branch fills its own local and sets its bit.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index == 0) {
                        // The earlier value of changes is passed in, so a repeated key reaches the
                        // decoder with the first result.
                        changes = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), changes);
                        seen |= 1;
                    } else if (index == 1) {
                        cursor = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        hasMore = compositeDecoder.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        reset = compositeDecoder.decodeBooleanElement(descriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        serverHlc = compositeDecoder.decodeStringElement(descriptor, 4);
                        seen |= 16;
                    } else {
                        // Any index outside 0 to 4 goes to throwUnknownField; the return null only
                        // follows that call.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    search = false;
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Required fields are checked in the constructor, after endStructure has closed the
            // structure.
            return new SyncPullResponse(seen, changes, cursor, hasMore, reset, serverHlc);
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SyncPullResponse value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // The same lazy list serializer that deserialize uses, so both directions share one
            // instance.
            KSerializer syncChangeDtoSerializer = (KSerializer) SyncPullResponse.serializers[0].getValue();
            List changes = value.changes;
            boolean reset = value.reset;
            // Elements are written in index order 0 to 4, matching the descriptor.
            compositeEncoder.encodeSerializableElement(descriptor, 0, syncChangeDtoSerializer, changes);
            compositeEncoder.encodeStringElement(descriptor, 1, value.cursor);
            compositeEncoder.encodeBooleanElement(descriptor, 2, value.hasMore);
            // reset is only written when it differs from its default or defaults are encoded
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || reset) {
                compositeEncoder.encodeBooleanElement(descriptor, 3, reset);
            }
            compositeEncoder.encodeStringElement(descriptor, 4, value.serverHlc);
            compositeEncoder.endStructure(descriptor);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncPullResponse) value);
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
        if (!(obj instanceof SyncPullResponse)) {
            return false;
        }
        SyncPullResponse response = (SyncPullResponse) obj;
        if (!Intrinsics.areEqual(changes, response.changes)) {
            return false;
        }
        if (!Intrinsics.areEqual(cursor, response.cursor)) {
            return false;
        }
        if (hasMore != response.hasMore) {
            return false;
        }
        if (reset != response.reset) {
            return false;
        }
        return Intrinsics.areEqual(serverHlc, response.serverHlc);
    }

    @Override 
    public final int hashCode() {
        // Starts from changes.hashCode() times 31, folds in cursor, hasMore and reset through the
        // helpers with factor 31, and adds serverHlc's hash last, so every field that equals
        // compares takes part.
        int combined = changes.hashCode() * 31;
        return serverHlc.hashCode()
                + HashHelper.combineBoolean(
                        HashHelper.combineBoolean(
                                HashHelper.combineString(combined, 31, cursor), 31, hasMore), 31, reset);
    }

    @Override 
    public final String toString() {
        // Builds text of the form SyncPullResponse(changes=..., cursor=..., hasMore=...,
        // reset=..., serverHlc=...), passing serverHlc and ")" to ExceptionUtils.appendString to
        // finish.
        StringBuilder builder = new StringBuilder("SyncPullResponse(changes=");
        builder.append(changes);
        builder.append(", cursor=");
        builder.append(cursor);
        builder.append(", hasMore=");
        builder.append(hasMore);
        builder.append(", reset=");
        builder.append(reset);
        builder.append(", serverHlc=");
        return ExceptionUtils.appendString(builder, serverHlc, ")");
    }
}
