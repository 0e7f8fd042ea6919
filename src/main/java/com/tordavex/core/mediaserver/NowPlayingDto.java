/*
 * Carries one optional id for an item now playing, read and written under the key Id by the nested
 * $serializer. Decoding records in bit 0 of a mask whether Id appeared, and the constructor keeps
 * the id only when that bit is set. Encoding skips a null id unless the format asks for defaults,
 * so a round trip yields an equal object.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class NowPlayingDto {
    public static final Companion Companion = new Companion();
    /**
     * Null when Id was missing from the input or held null.
     */
    public final String id;

    // Bit 0 of mask tells whether the id was present in the decoded input.
    public NowPlayingDto(String id, int mask) {
        // Unlike the other classes in this package, this constructor takes mask as its second
        // argument, after id; callers must keep that order.
        if ((mask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NowPlayingDto)) {
            return false;
        }
        NowPlayingDto nowPlayingDto = (NowPlayingDto)object;
        // Equality rests on id alone, with two null ids counting as equal.
        return Intrinsics.areEqual(this.id, nowPlayingDto.id);
    }

    @Override
    public final int hashCode() {
        // The id's own hash, or 0 for a null id, which stays consistent with equals comparing only
        // id.
        return this.id == null ? 0 : this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "NowPlayingDto(id=" + this.id + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer
            implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // One element; its true flag matches the constructor letting the id be absent.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.NowPlayingDto", INSTANCE, 1);
            abstractSerialDescriptor.addElement("Id", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single nullable string serializer for element 0.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final NowPlayingDto deserialize(Decoder decoder) {
            decoder.getClass();
            var serialDescriptor = $serializer.descriptor;
            var compositeDecoder = decoder.beginStructure(serialDescriptor);
            var mask = 0;
            String id = null;
            var reading = true;
            while (reading) {
                var decodeIndex = compositeDecoder.decodeElementIndex(serialDescriptor);

                // -1 ends the loop, 0 decodes the id, and any other position goes to
                // throwUnknownField. The return null only ends the method should that helper
                // return.
                if (decodeIndex != -1) {
                    if (decodeIndex != 0) {
                        throw new UnknownFieldException(decodeIndex);
                    }
                    // The current id is passed as the previous value. A key present with null
                    // still sets bit 0 but leaves id null, so it matches an absent key.
                    id = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new NowPlayingDto(id, mask);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, NowPlayingDto nowPlayingDto) {
            // getClass() makes a null encoder or a null object fail with NullPointerException
            // before anything is written.
            encoder.getClass();
            nowPlayingDto.getClass();
            var serialDescriptor = descriptor;
            var compositeEncoder = encoder.beginStructure(serialDescriptor);

            // The id is written when set or when the format asks for defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || nowPlayingDto.id != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, nowPlayingDto.id);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            serialize(encoder, (NowPlayingDto) object);
        }
    }

}
