/*
 * Carries the result of an authentication: a UserDto, an access token and an optional server id,
 * keyed User, AccessToken and ServerId. The nested $serializer reads and writes these three
 * elements through one shared descriptor and hands the user element to UserDto.$serializer.
 * Deserialize collects a bitmask of which elements appeared. The int-taking constructor demands
 * the user and token bits and sets serverId to null when its bit is absent. Serialize pairs with
 * that default through the conditional write of the server id.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.ExceptionUtils;

@Serializable
public final class AuthenticationResultDto {
    public static final Companion Companion = new Companion();

    /** Kotlin callers' {@code AuthenticationResultDto.serializer()}: the generated serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<AuthenticationResultDto> serializer() {
        return (KSerializer<AuthenticationResultDto>) (KSerializer<?>) $serializer.INSTANCE;
    }
    public final String accessToken;
    public final String serverId;
    public final UserDto user;

    /**
     * Bits 1 and 2 (user and accessToken) are required, so i & 3 must be 3; bit 4 only decides
     * whether serverId is kept. For example, i = 3 yields serverId = null even when a value is
     * passed, i = 7 keeps the passed value, and i = 6 fails the check because the user bit is
     * clear.
     */
    public AuthenticationResultDto(int i, UserDto user, String accessToken, String serverId) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
        this.accessToken = accessToken;
        if ((i & 4) == 0) {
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
        if (!(obj instanceof AuthenticationResultDto)) {
            return false;
        }
        AuthenticationResultDto authenticationResultDto = (AuthenticationResultDto) obj;
        if (!Intrinsics.areEqual(this.user, authenticationResultDto.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, authenticationResultDto.accessToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.serverId, authenticationResultDto.serverId);
    }

    @Override
    public final int hashCode() {
        // Folds the user hash times 31 together with accessToken through HashHelper.mixHash, then
        // adds the server id hash. A null server id contributes 0, so the optional field never
        // throws here.
        int c = HashHelper.mixHash(this.user.hashCode() * 31, 31, this.accessToken);
        String id = this.serverId;
        return c + (id == null ? 0 : id.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AuthenticationResultDto(user=").append(this.user).append(", accessToken=").append(this.accessToken).append(", serverId=");
        return ExceptionUtils.finish(builder, this.serverId, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The three elements take indices User 0, AccessToken 1 and ServerId 2. ServerId is
            // the only one flagged true, matching the only field whose bit the constructor does
            // not require.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.AuthenticationResultDto", serializer, 3);
            desc.addElement("User", false);
            desc.addElement("AccessToken", false);
            desc.addElement("ServerId", true);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AuthenticationResultDto authenticationResultDto) {
            encoder.getClass();
            authenticationResultDto.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // The user element is written with UserDto's own serializer, so its nested layout is
            // defined by that class.
            UserDto.$serializer serializer = UserDto.$serializer.INSTANCE;
            String serverId = authenticationResultDto.serverId;
            composite.encodeNullableSerializableElement(desc, 0, serializer, authenticationResultDto.user);
            composite.encodeStringElement(desc, 1, authenticationResultDto.accessToken);
            // The optional server id is only written when present or when defaults are encoded
            if (composite.shouldEncodeElementDefault(desc, 2) || serverId != null) {
                composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, serverId);
            }
            composite.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AuthenticationResultDto) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow the descriptor indices. serverId, the only field that may be null, is
            // the only entry passed through MediaGuideUtils.nullable.
            return new KSerializer[]{UserDto.$serializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final AuthenticationResultDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            UserDto userDto = null;
            String accessToken = null;
            int seen = 0;
            String serverId = null;
            // Reads until m returns -1. Elements may arrive in any order, and each one sets its
            // bit. The previous userDto and serverId are passed back into v and q on every read,
            // so a repeated element is handed the value read before it.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                serverId = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, serverId);
                                seen |= 4;
                            } else {
                                // An index other than 0, 1 or 2 goes to
                                // CodecModuleFactory.unknownIndex, and null is returned before
                                // composite.b is reached.
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            accessToken = composite.decodeStringElement(desc, 1);
                            seen |= 2;
                        }
                    } else {
                        userDto = (UserDto) composite.decodeNullableSerializableElement(desc, 0, UserDto.$serializer.INSTANCE, userDto);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            composite.endStructure(desc);
            // If ServerId never appeared, seen lacks bit 4, and the constructor stores null no
            // matter what the local variable holds.
            return new AuthenticationResultDto(seen, userDto, accessToken, serverId);
        }
    }

    public static final class Companion {
        /**
         * Exposes the shared $serializer instance that serialize and deserialize run on.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
