/*
 * Holds a profile's name, avatar, colour, kind, list position and creation time, and converts it
 * with kotlinx.serialization. Code builds instances through the six-argument constructor, which
 * checks the four strings. The generated $serializer reads elements in any order, tracks them in a
 * six-bit mask and calls the mask constructor, which requires every one. Serialization writes all
 * six elements in descriptor order using string, int and long element calls. equals, hashCode and
 * toString all cover the same six fields.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassHelpers;
import unnamed.DecodingErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringBuilderHelpers;

@Serializable
public final class ProfileData {
    public static final Companion Companion = new Companion();

    public final String name;
    public final String avatar;
    public final String colour;
    public final String kind;
    public final int position;
    public final long createdAt;

    // Used by the generated serializer; all six fields are required.
    public ProfileData(int seen, String name, String avatar, String colour, String kind, int position, long createdAt) {
        // 63 is binary 111111, one bit per field, from 0x01 for name to 0x20 for createdAt. For
        // example, input without createdAt yields seen = 31, and 31 & 63 = 31 is not 63, so the
        // missing-field error is raised.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.avatar = avatar;
        this.colour = colour;
        this.kind = kind;
        this.position = position;
        this.createdAt = createdAt;
    }

    /**
     * Parameter order differs from field order: the two numbers come first, then the four strings,
     * unlike the mask constructor, so arguments must not be copied across by position.
     */
    public ProfileData(int position, long createdAt, String name, String avatar, String colour, String kind) {
        // Only the strings go through this check, because position and createdAt are primitives
        // and cannot be null.
        DataClassHelpers.requireAllNonNull(name, avatar, colour, kind);

        this.name = name;
        this.avatar = avatar;
        this.colour = colour;
        this.kind = kind;
        this.position = position;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData)other;
        // Compares the four strings first and then the two numbers, and any difference returns
        // false.
        if (!Intrinsics.areEqual(this.name, profileData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, profileData.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colour, profileData.colour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, profileData.kind)) {
            return false;
        }
        if (this.position != profileData.position) {
            return false;
        }
        if (this.createdAt != profileData.createdAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds name, avatar, colour and kind in field order with multiplier 31, mixes in position
        // through HashMixer.mixInt, and adds Long.hashCode of createdAt last, which combines its
        // upper and lower 32 bits; for example, createdAt = 1 adds 1.
        int result = DataClassHelpers.hashAppendString(DataClassHelpers.hashAppendString(DataClassHelpers.hashAppendString(this.name.hashCode() * 31, 31, this.avatar), 31, this.colour), 31, this.kind);
        int withPosition = HashMixer.mixInt(this.position, result, 31);
        return Long.hashCode(this.createdAt) + withPosition;
    }

    @Override
    public final String toString() {
        // Builds the text in pieces across the two helpers and then the builder; the literal
        // labels carry the separators, so argument order must follow the field order.
        StringBuilder builder = StringBuilderHelpers.builderOf("ProfileData(name=", this.name, ", avatar=", this.avatar, ", colour=");
        StringBuilderHelpers.appendAll(builder, this.colour, ", kind=", this.kind, ", position=");
        return builder.append(this.position).append(", createdAt=").append(this.createdAt).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Four StringSerializers come first, then IntSerializer for position and
            // LongSerializer for createdAt, matching indices 0 to 5.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final ProfileData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String name = null;
            String avatar = null;
            String colour = null;
            String kind = null;
            boolean reading = true;
            // These zero placeholders can reach an object only when their bits were set, since the
            // constructor rejects any mask short of 63.
            int position = 0;
            long createdAt = 0L;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        avatar = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        colour = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        kind = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        position = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seen |= 0x10;
                        continue;
                    case 5:
                        createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                        seen |= 0x20;
                        continue;
                    default:
                        // Any index beyond 5 is an unknown element and ends decoding through
                        // DecodingErrors.throwUnknownField.
                        DecodingErrors.throwUnknownField(index);
                        return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Every local value goes to the mask constructor, which performs the presence check.
            return new ProfileData(seen, name, avatar, colour, kind, position, createdAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ProfileData profileData) {
            encoder.getClass();
            profileData.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, profileData.name);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, profileData.avatar);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, profileData.colour);
            compositeEncoder.encodeStringElement(serialDescriptor, 3, profileData.kind);
            // encodeIntElement takes the index first and the descriptor last, unlike the other
            // element calls in this method.
            compositeEncoder.encodeIntElement(serialDescriptor, 4, profileData.position);
            compositeEncoder.encodeLongElement(serialDescriptor, 5, profileData.createdAt);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (ProfileData) value);
        }

        static {
            $serializer profileDataSerializer = new $serializer();
            INSTANCE = profileDataSerializer;
            // The count 6 and the order of these addElement calls define the element indices, and
            // every element is required, matching the mask 63.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.ProfileData", profileDataSerializer, 6);
            abstractSerialDescriptor.addElement("name", false);
            abstractSerialDescriptor.addElement("avatar", false);
            abstractSerialDescriptor.addElement("colour", false);
            abstractSerialDescriptor.addElement("kind", false);
            abstractSerialDescriptor.addElement("position", false);
            abstractSerialDescriptor.addElement("createdAt", false);
            descriptor = abstractSerialDescriptor;
        }
    }

    /** ProfileData.serializer(), as CloudSyncer calls it: the companion's serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<ProfileData> serializer() {
        return (KSerializer<ProfileData>) (KSerializer) ProfileData.$serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single serializer created in the static initializer of $serializer.
            return $serializer.INSTANCE;
        }
    }
}
