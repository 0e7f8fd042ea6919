/*
 * Holds an access token and a refresh token with their expiry values, plus an optional
 * UnlinkedState, together with a kotlinx.serialization serializer. Decoding reads the five
 * elements in any order and tags each with a bit in a mask. The constructor requires bits 0 to 3
 * and leaves unlinked null when bit 4 is absent. Encoding writes the four required elements
 * unconditionally and omits unlinked while it is null, unless the encoder asks for defaults. The
 * serializers array, the descriptor's element order and the childSerializers order all share the
 * same indices.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.functions.Function0;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.api.UnlinkMode;

@Serializable
public final class AuthTokens {
    public final String accessToken;
    /**
     * The expiry fields are plain longs with no unit conversion in this type, and an absent value
     * cannot reach here because both are required.
     */
    public final long accessTokenExpiresIn;
    public static final Companion Companion = new Companion();
    /**
     * Only slot 4 is filled, for the unlinked element. The other slots stay null because those
     * elements use the fixed string and long serializers.
     */
    public static final Lazy[] serializers;
    public final String refreshToken;
    public final long refreshTokenExpiresIn;
    public final UnlinkMode unlinked;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.AuthTokens", INSTANCE, 5);
            desc.addElement("accessToken", false);
            desc.addElement("accessTokenExpiresIn", false);
            desc.addElement("refreshToken", false);
            desc.addElement("refreshTokenExpiresIn", false);
            // The true flag makes unlinked optional, matching the constructor's null default when
            // bit 4 is missing.
            desc.addElement("unlinked", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Wrapped with MediaGuideUtils.nullable, which pairs with the nullable decode and
            // encode calls used for element 4.
            KSerializer unlinkedSerializer = BuiltinSerializersKt.getNullable((KSerializer) AuthTokens.serializers[4].getValue());
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // Order follows the descriptor: token, expiry, token, expiry, unlinked.
            return new KSerializer[]{stringSerializer, longSerializer, stringSerializer, longSerializer, unlinkedSerializer};
        }

        @Override
        public final AuthTokens deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(desc);
            Lazy[] cached = AuthTokens.serializers;
            // Local names do not follow element order. res0 is accessToken, res4 is
            // accessTokenExpiresIn, res3 is refreshToken, res2 is refreshTokenExpiresIn and res1
            // is unlinked.
            String res0 = null;
            UnlinkMode res1 = null;
            // The longs start at 0, but that default never reaches the object, because the
            // constructor throws unless both expiry bits are set.
            long res2 = 0L;
            String res3 = null;
            long res4 = 0L;
            int cursor = 0;
            boolean running = true;

            while (running) {
                int index = decoder2.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        res0 = decoder2.decodeStringElement(desc, 0);
                        cursor |= 1;
                        break;
                    case 1:
                        res4 = decoder2.decodeLongElement(desc, 1);
                        cursor |= 2;
                        break;
                    case 2:
                        res3 = decoder2.decodeStringElement(desc, 2);
                        cursor |= 4;
                        break;
                    case 3:
                        res2 = decoder2.decodeLongElement(desc, 3);
                        cursor |= 8;
                        break;
                    case 4:
                        // The previous unlinked value is passed as the old value, and bit 16 is
                        // set even when the decoded element is null.
                        res1 = (UnlinkMode) decoder2.decodeNullableSerializableElement(desc, 4, (KSerializer) cached[4].getValue(), res1);
                        cursor |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            decoder2.endStructure(desc);
            // Arguments are reordered back into field order for the constructor.
            return new AuthTokens(cursor, res0, res4, res3, res2, res1);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AuthTokens source) {
            encoder.getClass();
            source.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(desc);
            Lazy[] cached = AuthTokens.serializers;
            String str = source.accessToken;
            UnlinkMode state = source.unlinked;
            encoder2.encodeStringElement(desc, 0, str);
            encoder2.encodeLongElement(desc, 1, source.accessTokenExpiresIn);
            encoder2.encodeStringElement(desc, 2, source.refreshToken);
            encoder2.encodeLongElement(desc, 3, source.refreshTokenExpiresIn);

            // The optional element is written only when it differs from its null default or defaults are forced
            if (encoder2.shouldEncodeElementDefault(desc, 4) || state != null) {
                encoder2.encodeNullableSerializableElement(desc, 4, (KSerializer) cached[4].getValue(), state);
            }

            encoder2.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AuthTokens) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        Function0 provider = () -> UnlinkMode.Companion.serializer();
        serializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    /**
     * Example: a payload missing refreshToken yields mask 1|2|8|16 = 27. Since 27 & 15 is 11, not
     * 15, throwMissingField is called with the mask and 15.
     */
    public AuthTokens(int seenFlags, String accessToken, long accessTokenExpiresIn, String refreshToken, long refreshTokenExpiresIn, UnlinkMode unlinked) {
        // The first four elements are required
        if (15 != (seenFlags & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.accessToken = accessToken;
        this.accessTokenExpiresIn = accessTokenExpiresIn;
        this.refreshToken = refreshToken;
        this.refreshTokenExpiresIn = refreshTokenExpiresIn;

        // Bit 16 decides whether the passed unlinked value is used. Without it the field is null
        // even if a non-null argument was given.
        if ((seenFlags & 16) == 0) {
            this.unlinked = null;
        } else {
            this.unlinked = unlinked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthTokens)) {
            return false;
        }
        AuthTokens candidate = (AuthTokens) other;
        if (!Intrinsics.areEqual(this.accessToken, candidate.accessToken)) {
            return false;
        }
        if (this.accessTokenExpiresIn != candidate.accessTokenExpiresIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, candidate.refreshToken)) {
            return false;
        }
        if (this.refreshTokenExpiresIn != candidate.refreshTokenExpiresIn) {
            return false;
        }
        // unlinked is compared with ==, so equality needs the same UnlinkedState instance or both
        // null.
        return this.unlinked == candidate.unlinked;
    }

    @Override
    public final int hashCode() {
        // Chains the helper calls with factor 31. It starts from accessToken's hash times 31 and
        // folds in each later field in declaration order.
        int refreshHash = ExceptionUtils.mixLong(HashHelper.mixString(ExceptionUtils.mixLong(this.accessToken.hashCode() * 31, 31, this.accessTokenExpiresIn), 31, this.refreshToken), 31, this.refreshTokenExpiresIn);

        UnlinkMode state = this.unlinked;
        // A null unlinked contributes 0, so such an object's hash depends only on its four
        // required fields.
        return refreshHash + (state == null ? 0 : state.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder str = HashMixer.startBuilder("AuthTokens(accessToken=", this.accessToken, ", accessTokenExpiresIn=", this.accessTokenExpiresIn);
        str.append(", refreshToken=");
        str.append(this.refreshToken);
        str.append(", refreshTokenExpiresIn=");
        str.append(this.refreshTokenExpiresIn);
        str.append(", unlinked=");
        str.append(this.unlinked);
        str.append(")");
        return str.toString();
    }

}
