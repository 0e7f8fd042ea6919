/*
 * Wraps the list of changes a client pushes and converts it to and from kotlinx.serialization
 * formats. It has one required element, changes, whose list serializer sits behind a Lazy in the
 * static serializers array. The nested $serializer decodes that element into a local and sets bit
 * 1 in a mask. It passes both to the int-first constructor, which fails when the bit is clear.
 * serialize writes the one element back. This is the only constructor, so instances come from
 * decoding.
 */
package com.tordavex.core.api;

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

@Serializable
public final class SyncPushRequest {
    public static final Companion Companion = new Companion();
    /**
     * A single slot matching the single descriptor element; the lazy serializer is created on
     * first getValue() and then shared by every serializer method.
     */
    public static final Lazy[] serializers;
    public final List changes;

    static {
        DescriptorFactory factory = new DescriptorFactory((byte) 27);
        Lazy syncChangeDtoSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
        serializers = new Lazy[] { syncChangeDtoSerializer };
    }

    public SyncPushRequest(int seen, List changes) {
        // Mask 1 covers changes. A body without a changes key leaves seen at 0, and 0 & 1 is 0, so
        // throwMissingField is called with the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throw null then still aborts construction with a
            // NullPointerException.
            throw null;
        }
        this.changes = changes;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor r = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.SyncPushRequest", serializer, 1);
            // Required element matching mask 1 in the constructor; its index 0 is the one that
            // deserialize and serialize use.
            r.addElement("changes", false);
            descriptor = r;
        }

        private $serializer() {
        }

        @Override 
        public final KSerializer[] childSerializers() {
            return new KSerializer[] { (KSerializer) SyncPushRequest.serializers[0].getValue() };
        }

        @Override 
        public final SyncPushRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            boolean search = true;
            List changes = null;
            while (search) {
                // Reads indexes until -1. A duplicate changes key is decoded again, with the
                // earlier list passed in as the previous value.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    search = false;
                } else if (index == 0) {
                    changes = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) SyncPushRequest.serializers[0].getValue(), changes);
                    seen |= 1;
                } else {
                    // Any index other than 0 goes to throwUnknownField; return null only follows
                    // that call.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Missing-field checking happens in the constructor, after the structure is closed.
            return new SyncPushRequest(seen, changes);
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SyncPushRequest value) {
            // getClass() on encoder and value throws NullPointerException if either is null,
            // before anything is written.
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeSerializableElement(descriptor, 0, (KSerializer) SyncPushRequest.serializers[0].getValue(), value.changes);
            compositeEncoder.endStructure(descriptor);
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncPushRequest) value);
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
        if (!(obj instanceof SyncPushRequest)) {
            return false;
        }
        // Equality rests only on the changes list, and hashCode uses the same list, so equal
        // requests hash alike.
        return Intrinsics.areEqual(changes, ((SyncPushRequest) obj).changes);
    }

    @Override 
    public final int hashCode() {
        return changes.hashCode();
    }

    @Override 
    public final String toString() {
        return "SyncPushRequest(changes=" + changes + ")";
    }
}
