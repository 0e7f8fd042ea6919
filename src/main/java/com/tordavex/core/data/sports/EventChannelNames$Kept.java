/*
 * Holds a stamp string, a list of hits and an int version, and converts them to and from the
 * serialization format through the nested $serializer. stamp and hits must appear in the input;
 * version is optional and becomes 1 when absent, while objects built in code get version 3. The
 * list serializer is created lazily and kept in fieldSerializers at slot 1, which
 * childSerializers, deserialize and serialize all read. Encoding leaves version out when it equals
 * 1 unless output.y(descriptor) returns true, so an omitted version reads back as the same 1.
 */
package com.tordavex.core.data.sports;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.MiscSupplier;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class EventChannelNames$Kept {

    public final String stamp;
    /**
     * Raw List; its element type is fixed only by the serializer in fieldSerializers[1].
     */
    public final List hits;
    /**
     * 1 for records read without a version element, 3 for objects made with the public
     * constructor, otherwise whatever the input held.
     */
    public final int version;

    // Vom Serializer genutzt; fehlt `version`, gilt 1.
    public EventChannelNames$Kept(int seen, int version, String stamp, List hits) {
        // Mask 3 covers stamp (bit 1) and hits (bit 2), while version (bit 4) may be missing.
        // Example: seen = 3 passes and version becomes 1; seen = 5 (stamp and version, no hits)
        // gives 5 & 3 = 1 ≠ 3 and throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stamp = stamp;
        this.hits = hits;
        if ((seen & 4) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
    }

    /**
     * Always sets version to 3, so such an object differs in equals and hashCode from an otherwise
     * equal record that was read without a version.
     */
    public EventChannelNames$Kept(String stamp, ArrayList hits) {
        this.stamp = stamp;
        this.hits = hits;
        this.version = 3;
    }

    public static final Companion Companion = new Companion();

    // Nur `hits` braucht einen eigenen, lazy erzeugten Serializer.
    static {
        // Slots follow element indices. Slots 0 and 2 stay null because stamp and version use
        // StringSerializer and IntSerializer directly. The hits serializer comes from
        // UiUtils.createProcessor with LazyMode.PUBLICATION and is obtained through getValue when
        // first needed.
        fieldSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MiscSupplier((byte) 7)), null};
    }

    public static final Lazy[] fieldSerializers;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.sports.EventChannelNames.Kept", serializer, 3);
            pluginDescriptor.addElement("stamp", false);
            pluginDescriptor.addElement("hits", false);
            // version is flagged true, matching the constructor default of 1 when its bit is
            // clear.
            pluginDescriptor.addElement("version", true);
            descriptor = pluginDescriptor;
        }

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = EventChannelNames$Kept.fieldSerializers;
            // Reading serializers[1] here builds the lazy hits serializer if that has not happened
            // yet.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public EventChannelNames$Kept deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = EventChannelNames$Kept.fieldSerializers;
            Object stamp = null;
            Object hits = null;
            int seen = 0;
            boolean running = true;
            // version keeps 0 only while bit 4 is clear, and in that case the constructor ignores
            // it and uses 1.
            int version = 0;

            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }

                            version = input.decodeIntElement(descriptor, 2);
                            seen |= 4;
                        } else {
                            // The previous hits value is passed along, and the serializer comes
                            // from the same lazy slot that serialize uses, so both directions
                            // share one instance.
                            hits = input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), hits);
                            seen |= 2;
                        }
                    } else {
                        stamp = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    running = false;
                }
            }

            input.endStructure(descriptor);
            return new EventChannelNames$Kept(seen, version, (String) stamp, (List) hits);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, EventChannelNames$Kept value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = EventChannelNames$Kept.fieldSerializers;
            String stamp = value.stamp;
            int version = value.version;
            output.encodeStringElement(descriptor, 0, stamp);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.hits);
            // version is written only if y returns true or version differs from 1. Example:
            // version 3 is written; version 1 is dropped and comes back as 1 through the
            // constructor default.
            if (output.shouldEncodeElementDefault(descriptor, 2) || version != 1) {
                output.encodeIntElement(descriptor, 2, version);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EventChannelNames$Kept) value);
        }
    }

    /** The typed serializer, for the Kotlin callers that name it as Kept.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<EventChannelNames$Kept> serializer() {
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
            if (other instanceof EventChannelNames$Kept) {
                EventChannelNames$Kept kept = (EventChannelNames$Kept) other;
                if (!Intrinsics.areEqual(this.stamp, kept.stamp)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.hits, kept.hits)) {
                    return false;
                }

                if (this.version != kept.version) {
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
        // stamp must be non-null because its hashCode is called directly; version is added last,
        // with no further multiply.
        int result = HashHelper.hashList(this.stamp.hashCode() * 31, 31, this.hits);
        return Integer.hashCode(this.version) + result;
    }

    @Override
    public String toString() {
        // Produces Kept(stamp=…, hits=…, version=…), with the int appended by the helper before
        // the closing parenthesis.
        StringBuilder builder = new StringBuilder("Kept(stamp=");
        builder.append(this.stamp).append(", hits=").append(this.hits).append(", version=");
        return HashHelper.appendIntAndFinish(this.version, ")", builder);
    }
}
