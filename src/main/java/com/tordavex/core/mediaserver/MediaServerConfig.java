/*
 * Holds the connection settings for one media server (its kind, identifiers, credentials, and a
 * remote plus optional local URL) and converts them to and from a serialized form through the
 * nested $serializer. Companion.fromJson runs the shared default format's decode with that
 * serializer and turns any failure into null. serialize and deserialize walk the nine fields in
 * the index order fixed by the descriptor. The decoding constructor uses one bit per field to
 * reject input missing any of the six required fields and to set the three optional ones to null
 * when absent. copy, getUrls and createSession derive new values and never change the instance.
 */
package com.tordavex.core.mediaserver;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.AppUtils;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Result;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import unnamed.ListUtils;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import unnamed.SerializerRegistry2;
import unnamed.ServerEndpoint;
import unnamed.ServerKind;
import unnamed.StreamCandidate;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MediaServerConfig {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializer slots in descriptor order. Only slot 0, for kind, is filled, with a
     * serializer created lazily from the supplier on first use; the string fields use the fixed
     * StringSerializer instance and need no slot.
     */
    public static final Lazy[] serializers;

    public final ServerKind kind;
    public final String serverId;
    public final String userId;
    public final String userName;
    public final String token;
    public final String remoteUrl;
    /**
     * localUrl and the two connect fields below are the only elements the descriptor marks
     * optional and the only ones allowed to be null. The six fields above are required on decode
     * and are dereferenced directly in hashCode.
     */
    public final String localUrl;
    public final String connectUserId;
    public final String connectToken;

    static {
        SerializerRegistry2 supplier = new SerializerRegistry2((byte) 14);
        // The array has nine entries, one per descriptor element, so an index here lines up with
        // the element index used in deserialize and serialize.
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier), null, null, null, null, null, null, null, null};
    }

    /**
     * Stores every argument as given, with no null checks, so callers must pass non-null values
     * for the six required fields for hashCode to work.
     */
    public MediaServerConfig(ServerKind kind, String serverId, String userId, String userName,
                             String token, String remoteUrl, String localUrl, String connectUserId,
                             String connectToken) {
        this.kind = kind;
        this.serverId = serverId;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
        this.connectUserId = connectUserId;
        this.connectToken = connectToken;
    }

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public MediaServerConfig(int seen, ServerKind kind, String serverId, String userId, String userName,
                             String token, String remoteUrl, String localUrl, String connectUserId,
                             String connectToken) {
        // 0x3f covers bits 0 to 5, one per required field from kind to remoteUrl. For example,
        // seen = 0x7f (the required fields plus localUrl) passes, while seen = 0x3e, with kind
        // absent, is reported through throwMissingFields against the descriptor.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            // Ends this branch so the final fields below are assigned only on the success path.
            throw null;
        }
        this.kind = kind;
        this.serverId = serverId;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.remoteUrl = remoteUrl;
        // An optional field becomes null when its bit is clear, even if a non-null argument was
        // passed, so the object reflects only what appeared in the input.
        if ((seen & 0x40) == 0) {
            this.localUrl = null;
        } else {
            this.localUrl = localUrl;
        }
        if ((seen & 0x80) == 0) {
            this.connectUserId = null;
        } else {
            this.connectUserId = connectUserId;
        }
        if ((seen & 0x100) == 0) {
            this.connectToken = null;
        } else {
            this.connectToken = connectToken;
        }
    }

    // A set bit in mask keeps the value of config for that field.
    public static MediaServerConfig copy(MediaServerConfig config, String userId, String userName, String token,
                                         String connectUserId, String connectToken, int mask) {
        // kind, serverId, remoteUrl and localUrl always come from config, and userName always
        // comes from the argument. The mask is consulted only for userId (4), token (0x10),
        // connectUserId (0x80) and connectToken (0x100).
        ServerKind kind = config.kind;
        String serverId = config.serverId;
        // Example: mask = 0x14 keeps config's userId and token but takes the passed connectUserId
        // and connectToken, while mask = 0 takes all four arguments.
        String newUserId = (mask & 4) != 0 ? config.userId : userId;
        String newToken = (mask & 0x10) != 0 ? config.token : token;
        String remoteUrl = config.remoteUrl;
        String localUrl = config.localUrl;
        String newConnectUserId = (mask & 0x80) != 0 ? config.connectUserId : connectUserId;
        String newConnectToken = (mask & 0x100) != 0 ? config.connectToken : connectToken;
        return new MediaServerConfig(kind, serverId, newUserId, userName, newToken, remoteUrl, localUrl,
                newConnectUserId, newConnectToken);
    }

    /**
     * Builds the list with localUrl first and remoteUrl second, dropping a null entry. Passing
     * through a set collapses the two into one entry when they are equal, so the result holds one
     * or two URLs.
     */
    public final List<String> getUrls() {
        return ListUtils.toList(ListUtils.toMutableSet(AppUtils.nonNullListOf(new String[]{localUrl, remoteUrl})));
    }

    /**
     * Pairs the chosen url with this server's kind and passes the user credentials. The url need
     * not come from getUrls, and connectUserId and connectToken are not forwarded.
     */
    public final StreamCandidate createSession(String url) {
        return new StreamCandidate(new ServerEndpoint(url, kind), serverId, userId, userName, token);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaServerConfig)) return false;
        MediaServerConfig that = (MediaServerConfig) other;
        // kind is compared by identity; every other field goes through the null-tolerant areEqual,
        // so two configs whose localUrl is null match on that field.
        return kind == that.kind && Intrinsics.areEqual(serverId, that.serverId)
                && Intrinsics.areEqual(userId, that.userId) && Intrinsics.areEqual(userName, that.userName)
                && Intrinsics.areEqual(token, that.token) && Intrinsics.areEqual(remoteUrl, that.remoteUrl)
                && Intrinsics.areEqual(localUrl, that.localUrl) && Intrinsics.areEqual(connectUserId, that.connectUserId)
                && Intrinsics.areEqual(connectToken, that.connectToken);
    }

    @Override
    public int hashCode() {
        // Folds fields with the 31 multiplier in declaration order, matching the fields used by
        // equals. Nullable fields contribute 0 when null; required ones have no null check.
        int result = kind.hashCode();
        result = 31 * result + serverId.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + userName.hashCode();
        result = 31 * result + token.hashCode();
        result = 31 * result + remoteUrl.hashCode();
        result = 31 * result + (localUrl == null ? 0 : localUrl.hashCode());
        result = 31 * result + (connectUserId == null ? 0 : connectUserId.hashCode());
        result = 31 * result + (connectToken == null ? 0 : connectToken.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, printing null for absent optional ones.
        return "MediaServerConfig(kind=" + kind + ", serverId=" + serverId
                + ", userId=" + userId + ", userName=" + userName
                + ", token=" + token + ", remoteUrl=" + remoteUrl
                + ", localUrl=" + localUrl + ", connectUserId=" + connectUserId
                + ", connectToken=" + connectToken + ")";
    }

    /** Companion.fromJson for Kotlin callers (`MediaServerConfig.fromJson(text)`). */
    public static MediaServerConfig fromJson(String json) {
        return Companion.fromJson(json);
    }

    /** Companion.serializer for Kotlin callers (`MediaServerConfig.serializer()`). */
    public static KSerializer<MediaServerConfig> serializer() {
        return (KSerializer<MediaServerConfig>) Companion.serializer();
    }

    public static final class Companion {
        /**
         * Returns null instead of throwing when decoding fails for any reason, such as malformed
         * text or a missing required field. Every Throwable from decode is caught, wrapped in
         * DecodeFailure, and then mapped to null.
         */
        public final MediaServerConfig fromJson(String json) {
            Object parsed;
            try {
                parsed = (MediaServerConfig) Json.Default.decodeFromString((KSerializer) serializer(), json);
            } catch (Throwable th) {
                parsed = new Result.Failure(th);
            }
            return (MediaServerConfig) (parsed instanceof Result.Failure ? null : parsed);
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer save = new $serializer();
            INSTANCE = save;
            // The element order here fixes the indexes used by childSerializers, deserialize,
            // serialize and the constructor's bit mask (index n is bit 1 << n), so adding or
            // moving an element means changing all four. The boolean marks an element optional,
            // matching the three fields the constructor defaults to null.
            PluginGeneratedSerialDescriptor network = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.MediaServerConfig", save, 9);
            network.addElement("kind", false);
            network.addElement("serverId", false);
            network.addElement("userId", false);
            network.addElement("userName", false);
            network.addElement("token", false);
            network.addElement("remoteUrl", false);
            network.addElement("localUrl", true);
            network.addElement("connectUserId", true);
            network.addElement("connectToken", true);
            descriptor = network;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazyArr = MediaServerConfig.serializers;
            return new KSerializer[]{
                    ((KSerializer) lazyArr[0].getValue()),
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public final MediaServerConfig deserialize(Decoder decoder) {
            ServerKind kind = null;
            String serverId = null;
            String userId = null;
            String userName = null;
            String token = null;
            String remoteUrl = null;
            String localUrl = null;
            String connectUserId = null;
            String connectToken = null;
            // getClass is called only to fail fast with a NullPointerException on a null decoder.
            decoder.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Lazy[] lazyArr = MediaServerConfig.serializers;
            int i4 = 0;
            boolean decodeElementIndex = true;
            // Reads elements in whatever order the format yields them until decodeElementIndex
            // returns -1, the end marker. Each case stores its field and sets its bit in i4; for
            // example, input holding only the six required keys ends with i4 = 63.
            while (decodeElementIndex) {
                int decodeElementIndex3 = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex3) {
                    case -1:
                        decodeElementIndex = false;
                        break;
                    case 0:
                        // The previous value is passed in so that, if the key repeats, the element
                        // serializer receives the earlier value.
                        kind = (ServerKind)beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer)lazyArr[0].getValue(), (Object)kind);
                        i4 |= 1;
                        break;
                    case 1:
                        serverId = beginStructure.decodeStringElement(descriptor2, 1);
                        i4 |= 2;
                        break;
                    case 2:
                        userId = beginStructure.decodeStringElement(descriptor2, 2);
                        i4 |= 4;
                        break;
                    case 3:
                        userName = beginStructure.decodeStringElement(descriptor2, 3);
                        i4 |= 8;
                        break;
                    case 4:
                        token = beginStructure.decodeStringElement(descriptor2, 4);
                        i4 |= 16;
                        break;
                    case 5:
                        remoteUrl = beginStructure.decodeStringElement(descriptor2, 5);
                        i4 |= 32;
                        break;
                    case 6:
                        localUrl = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, (Object)localUrl);
                        i4 |= 64;
                        break;
                    case 7:
                        connectUserId = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, (Object)connectUserId);
                        i4 |= 128;
                        break;
                    case 8:
                        connectToken = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, (Object)connectToken);
                        i4 |= 256;
                        break;
                    default:
                        // Any index outside 0 to 8 goes to throwUnknownField; the null return only
                        // closes the branch.
                        throw new UnknownFieldException(decodeElementIndex3);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Missing required fields are detected here, by the constructor's mask check, not
            // inside the loop.
            return new MediaServerConfig(i4, kind, serverId, userId, userName, token, remoteUrl, localUrl, connectUserId, connectToken);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MediaServerConfig value) {
            encoder.getClass();
            // Both getClass calls serve only as null checks on encoder and value.
            value.getClass();
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Lazy[] lazyArr = MediaServerConfig.serializers;
            // The six required fields are always written, in element order.
            beginStructure.encodeSerializableElement(descriptor2, 0, (KSerializer)lazyArr[0].getValue(), value.kind);
            beginStructure.encodeStringElement(descriptor2, 1, value.serverId);
            beginStructure.encodeStringElement(descriptor2, 2, value.userId);
            beginStructure.encodeStringElement(descriptor2, 3, value.userName);
            beginStructure.encodeStringElement(descriptor2, 4, value.token);
            beginStructure.encodeStringElement(descriptor2, 5, value.remoteUrl);
            // An optional field is written when the format asks for defaults to be encoded or the
            // value is non-null. By default a null localUrl is left out, and on decode its clear
            // bit turns it back into null.
            boolean encodeIsDefaultLocalUrl = beginStructure.shouldEncodeElementDefault(descriptor2, 6);
            if (encodeIsDefaultLocalUrl || value.localUrl != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, value.localUrl);
            }
            boolean encodeIsDefaultConnectUserId = beginStructure.shouldEncodeElementDefault(descriptor2, 7);
            if (encodeIsDefaultConnectUserId || value.connectUserId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, value.connectUserId);
            }
            boolean encodeIsDefaultConnectToken = beginStructure.shouldEncodeElementDefault(descriptor2, 8);
            if (encodeIsDefaultConnectToken || value.connectToken != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, value.connectToken);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MediaServerConfig) value);
        }
    }
}
