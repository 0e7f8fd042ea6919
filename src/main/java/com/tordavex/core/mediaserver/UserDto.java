/*
 * Carries a user record from a media server and converts it to and from a serialized form. The
 * record has a required user id and an optional name and server id. The nested serializer reads
 * elements in whatever order the decoder yields them and records each element it sees in a bit
 * mask. It passes the values and the mask to the four-argument constructor, which insists the id
 * was present and nulls any optional field that was not seen. Writing goes the other way: null
 * optional fields are left out unless the encoder asks for defaults. The companion returns the
 * single shared serializer.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringHelpers;

@Serializable
public final class UserDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code UserDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<UserDto> serializer() {
        return (KSerializer<UserDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    public final String serverId;
    public final String userId;
    public final String userName;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Single instance shared by every caller; the descriptor built in the static block refers
         * back to it, so both are set up together.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The three element names are the wire keys. Their indexes 0, 1 and 2 are what
            // deserialize branches on, and mask bits 1, 2 and 4 track them. The flag marks whether
            // an element may be absent, so only Id is required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.UserDto", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("Id", false);
            pluginGeneratedSerialDescriptor.addElement("Name", true);
            pluginGeneratedSerialDescriptor.addElement("ServerId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order must match the element indexes: index 0 is a plain string, and indexes 1
            // and 2 accept null.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final UserDto deserialize(Decoder decoder) {
            // getClass() acts as a null check: a null decoder fails with NullPointerException
            // before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            String id = null;
            String name = null;
            String server = null;
            // Each bit records an element that was read, so the constructor can tell an absent
            // element from one sent as null. For example, a payload with only Id and ServerId ends
            // with mask 1 | 4 = 5.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                // -1 means the decoder has no more elements in this structure.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeStringElement(serialDesc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // If Name appears more than once, the later value overwrites the earlier one
                    // and the same bit is set again.
                    name = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, name);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    server = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, server);
                    mask |= 4;
                } else {
                    // An index outside 0 to 2 goes to the throwing helper; the return null after
                    // it is reached only if that helper returns.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // The structure is closed before the constructor runs, so a missing Id is reported
            // only after this object's input has been consumed.
            beginStructure.endStructure(serialDesc);
            return new UserDto(id, name, server, mask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, UserDto userDto) {
            encoder.getClass();
            userDto.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            // The id is always written. Name and server are written only when non-null or when the
            // encoder asks for defaults, so null fields vanish from the output and come back as
            // null on decode.
            String id = userDto.userId;
            String server = userDto.serverId;
            String name = userDto.userName;
            beginStructure.encodeStringElement(serialDesc, 0, id);
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || name != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, name);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || server != null) {
                beginStructure.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, server);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserDto) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize. Mask bit 1 is the required id, and bits 2 and 4 say whether name and
     * serverId were read; an unset bit makes the field null whatever argument was passed.
     */
    public UserDto(String userId, String userName, String serverId, int mask) {
        if ((mask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would still end construction with a
            // NullPointerException, so no object is built without its id bit.
            throw null;
        }
        this.userId = userId;
        if ((mask & 2) == 0) {
            this.userName = null;
        } else {
            this.userName = userName;
        }
        if ((mask & 4) == 0) {
            this.serverId = null;
        } else {
            this.serverId = serverId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDto)) {
            return false;
        }
        UserDto userDto = (UserDto) obj;
        // Compares all three fields, treating null as equal to null, so it agrees with hashCode.
        return Intrinsics.areEqual(this.userId, userDto.userId) && Intrinsics.areEqual(this.userName, userDto.userName) && Intrinsics.areEqual(this.serverId, userDto.serverId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and nulls count as 0. For id "a" with the other two
        // fields null, the result is (97 * 31 + 0) * 31 + 0 = 93217.
        int hashCode = this.userId.hashCode() * 31;
        String name = this.userName;
        int result = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String server = this.serverId;
        return result + (server != null ? server.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels the first two values id and name rather than the field names userId and userName.
        return StringHelpers.closeWith(StringHelpers.builderOf("UserDto(id=", this.userId, ", name=", this.userName, ", serverId="), this.serverId, ")");
    }

}
