/*
 * Holds six strings — sourceId, remoteKey, home, away and the optional label and text — and
 * converts them to and from the serialization format through the nested $serializer. Decoding
 * switches on each element index, stores the value, sets bit 1 << index in seen and finally hands
 * the mask to the first constructor. That constructor requires the first four elements and maps a
 * missing label or text to null. Encoding always writes the four required strings and skips a null
 * label or text unless output.y(descriptor) returns true. equals, hashCode and toString cover all
 * six fields.
 */
package com.tordavex.core.data.sports;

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
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.DataClassSupport;

@Serializable
public final class EventChannelNames$KeptHit {

    public static final Companion Companion = new Companion();

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements: the four flagged false make up the required mask 15, and label and
            // text, flagged true, may be absent.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.sports.EventChannelNames.KeptHit", serializer, 6);
            pluginDescriptor.addElement("sourceId", false);
            pluginDescriptor.addElement("remoteKey", false);
            pluginDescriptor.addElement("home", false);
            pluginDescriptor.addElement("away", false);
            pluginDescriptor.addElement("label", true);
            pluginDescriptor.addElement("text", true);
            descriptor = pluginDescriptor;
        }

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order matches the descriptor; only label and text get getNullable wrappers.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public EventChannelNames$KeptHit deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean running = true;
            int seen = 0;
            Object sourceId = null;
            Object remoteKey = null;
            Object home = null;
            Object away = null;
            Object label = null;
            Object text = null;

            while (running) {
                int index = input.decodeElementIndex(descriptor);
                // Each case sets the bit for its index: 0→1, 1→2, 2→4, 3→8, 4→16, 5→32. -1 ends
                // the loop and any other index goes to throwUnknownField; a repeated index
                // overwrites the earlier value.
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        sourceId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        remoteKey = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        home = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        away = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // An explicit null still sets bit 16, so label ends up null whether it was
                        // sent as null or left out.
                        label = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, label);
                        seen |= 16;
                        break;
                    case 5:
                        text = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, text);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure precedes construction, so the mask check sees every element that was in
            // the input.
            input.endStructure(descriptor);
            return new EventChannelNames$KeptHit(seen, (String) sourceId, (String) remoteKey, (String) home, (String) away, (String) label, (String) text);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, EventChannelNames$KeptHit value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String sourceId = value.sourceId;
            String text = value.text;
            String label = value.label;
            output.encodeStringElement(descriptor, 0, sourceId);
            output.encodeStringElement(descriptor, 1, value.remoteKey);
            output.encodeStringElement(descriptor, 2, value.home);
            output.encodeStringElement(descriptor, 3, value.away);
            // label and text are written only when non-null or when y returns true; a skipped one
            // reads back as null through its cleared bit.
            if (output.shouldEncodeElementDefault(descriptor, 4) || label != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, label);
            }

            if (output.shouldEncodeElementDefault(descriptor, 5) || text != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, text);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EventChannelNames$KeptHit) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Vom Serializer genutzt; die Bits in `seen` markieren die gelesenen Felder.
    public EventChannelNames$KeptHit(int seen, String sourceId, String remoteKey, String home, String away, String label, String text) {
        // Mask 15 requires sourceId, remoteKey, home and away. Example: sourceId, remoteKey, home
        // and label present gives seen = 1+2+4+16 = 23, and 23 & 15 = 7 ≠ 15, so construction
        // fails for the missing away; seen = 31 passes with label set and text null.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.home = home;
        this.away = away;
        if ((seen & 0x10) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
        if ((seen & 0x20) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
    }

    /**
     * Constructor for code use; it stores the arguments without any check.
     */
    public EventChannelNames$KeptHit(String sourceId, String remoteKey, String home, String away, String label, String text) {
        this.sourceId = sourceId;
        this.remoteKey = remoteKey;
        this.home = home;
        this.away = away;
        this.label = label;
        this.text = text;
    }

    /**
     * The four required fields are never null after decoding, and hashCode relies on sourceId
     * being non-null.
     */
    public final String sourceId;
    public final String remoteKey;
    public final String home;
    public final String away;
    public final String label;
    public final String text;

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once and a non-KeptHit returns false; otherwise the
        // six fields are compared in declaration order, stopping at the first difference.
        if (this != other) {
            if (other instanceof EventChannelNames$KeptHit) {
                EventChannelNames$KeptHit hit = (EventChannelNames$KeptHit) other;
                if (!Intrinsics.areEqual(this.sourceId, hit.sourceId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.remoteKey, hit.remoteKey)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.home, hit.home)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.away, hit.away)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.label, hit.label)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.text, hit.text)) {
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
        // The four required strings are folded with factor 31, starting from sourceId.hashCode() *
        // 31. label then adds 0 when null before the final multiply, and text adds 0 when null at
        // the end.
        int result = HashHelper.hashString(HashHelper.hashString(HashHelper.hashString(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.home), 31, this.away);
        result = (result + (this.label == null ? 0 : this.label.hashCode())) * 31;
        return result + (this.text == null ? 0 : this.text.hashCode());
    }

    @Override
    public String toString() {
        // Produces KeptHit(sourceId=…, remoteKey=…, home=…, away=…, label=…, text=…), with three
        // helper calls each appending the next values and labels.
        StringBuilder builder = DataClassSupport.startBuilder("KeptHit(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", home=");
        DataClassSupport.appendTwoValues(builder, this.home, ", away=", this.away, ", label=");
        return HashHelper.appendPairsAndFinish(builder, this.label, ", text=", this.text, ")");
    }
}
