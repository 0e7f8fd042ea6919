/*
 * Holds one media-server login as five immutable strings and converts it to and from the
 * serialization format through the nested $serializer. Reading walks the input element by element
 * and records each field it saw as a bit in an int mask. It then hands the mask to the first
 * constructor, which rejects input that lacks userId, userName or token and turns an absent
 * connectUserId or connectToken into null. Writing emits the three required strings in index order
 * and skips a null optional field unless output.y(descriptor) returns true, so a skipped field
 * reads back as the null it held. equals, hashCode and toString cover all five fields.
 */
package com.tordavex.core.data.mediaserver;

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
public final class ServerUser {

    /**
     * userId, userName and token are required on read: the mask constructor throws before
     * assigning anything if any of them was not seen.
     */
    public final String userId;
    public final String userName;
    public final String token;
    /**
     * connectUserId and connectToken may be null, and null is also what an absent element in the
     * input becomes.
     */
    public final String connectUserId;
    public final String connectToken;

    // Vom Serializer genutzt; die Bits in `seen` markieren die gelesenen Felder.
    public ServerUser(int seen, String userId, String userName, String token, String connectUserId, String connectToken) {
        // Bits 1, 2 and 4 stand for userId, userName and token. Example: input with only userId
        // and token gives seen = 1 | 4 = 5, and 5 & 7 = 5 ≠ 7, so throwMissingFieldException
        // receives seen 5, the required mask 7 and the descriptor naming the elements.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        // Bit 8 is set only when element 3 was decoded. Without it the argument is ignored and the
        // field stays null, so a record that omitted connectUserId equals one built with null.
        if ((seen & 8) == 0) {
            this.connectUserId = null;
        } else {
            this.connectUserId = connectUserId;
        }
        if ((seen & 0x10) == 0) {
            this.connectToken = null;
        } else {
            this.connectToken = connectToken;
        }
    }

    /**
     * Constructor for code use; it checks nothing and stores the arguments as given, but hashCode
     * calls userId.hashCode(), so userId has to be non-null there.
     */
    public ServerUser(
            String userId,
            String userName,
            String token,
            String connectUserId,
            String connectToken
    ) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.connectUserId = connectUserId;
        this.connectToken = connectToken;
    }

    /**
     * Companion.serializer() always hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion();

    /** Companion.serializer for Kotlin callers (`ServerUser.serializer()`). */
    public static KSerializer<ServerUser> serializer() {
        return (KSerializer<ServerUser>) Companion.serializer();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of addElement fixes indices 0 to 4 used by childSerializers, deserialize
            // and serialize. The true flag marks the two elements the mask constructor lets be
            // absent.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.mediaserver.ServerUser", serializer, 5);
            pluginDescriptor.addElement("userId", false);
            pluginDescriptor.addElement("userName", false);
            pluginDescriptor.addElement("token", false);
            pluginDescriptor.addElement("connectUserId", true);
            pluginDescriptor.addElement("connectToken", true);
            descriptor = pluginDescriptor;
        }

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One serializer per element index; the last two are wrapped by getNullable because
            // those fields can hold null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public ServerUser deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean running = true;
            // seen collects one bit per decoded element (index n sets 1 << n) and is checked only
            // in the constructor, after the loop ends.
            int seen = 0;
            Object userId = null;
            Object userName = null;
            Object token = null;
            Object connectToken = null;
            Object connectUserId = null;

            while (running) {
                // decodeElementIndex yields -1 when no elements remain; indices 0 to 4 map to the
                // descriptor elements and any other index goes to throwUnknownField. Elements may
                // arrive in any order, and a repeated element overwrites the earlier value.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }

                                    // The current value is passed in as the previous one; bit 16
                                    // is set even when the decoded value is null, so an explicit
                                    // null and an absent element end up the same.
                                    connectToken = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, connectToken);
                                    seen |= 16;
                                } else {
                                    connectUserId = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, connectUserId);
                                    seen |= 8;
                                }
                            } else {
                                token = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                            }
                        } else {
                            userName = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        userId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    running = false;
                }
            }

            // endStructure runs before construction, so a missing-field error is raised only after
            // the whole structure has been consumed.
            input.endStructure(descriptor);
            return new ServerUser(seen, (String) userId, (String) userName, (String) token, (String) connectUserId, (String) connectToken);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public void serialize(Encoder encoder, ServerUser self) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String userId = self.userId;
            String connectToken = self.connectToken;
            String connectUserId = self.connectUserId;
            // Required strings are always written, in index order 0, 1, 2.
            output.encodeStringElement(descriptor, 0, userId);
            output.encodeStringElement(descriptor, 1, self.userName);
            output.encodeStringElement(descriptor, 2, self.token);
            // An optional field is written when y returns true or the value is non-null; otherwise
            // it is left out and reading it back yields null through the cleared bit 8 (bit 16 for
            // connectToken).
            if (output.shouldEncodeElementDefault(descriptor, 3) || connectUserId != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, connectUserId);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || connectToken != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, connectToken);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ServerUser) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once and a non-ServerUser returns false; otherwise
        // fields are compared in declaration order, stopping at the first difference.
        if (this != other) {
            if (other instanceof ServerUser) {
                ServerUser user = (ServerUser) other;
                if (!Intrinsics.areEqual(this.userId, user.userId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userName, user.userName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.token, user.token)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.connectUserId, user.connectUserId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.connectToken, user.connectToken)) {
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
        int result = HashHelper.hashString(HashHelper.hashString(this.userId.hashCode() * 31, 31, this.userName), 31, this.token);
        // Null optional fields contribute 0, and the running value is multiplied by 31 before the
        // next field is added, so order matters. Example: with both connect fields null the result
        // is (h + 0) * 31 + 0, where h covers the first three fields.
        result = (result + (this.connectUserId == null ? 0 : this.connectUserId.hashCode())) * 31;
        return result + (this.connectToken == null ? 0 : this.connectToken.hashCode());
    }

    @Override
    public String toString() {
        // Builds ServerUser(userId=…, userName=…, token=…, connectUserId=…, connectToken=…); each
        // helper call appends the next values and labels in turn.
        StringBuilder builder = DataClassSupport.startBuilder("ServerUser(userId=", this.userId, ", userName=", this.userName, ", token=");
        DataClassSupport.appendTwoValues(builder, this.token, ", connectUserId=", this.connectUserId, ", connectToken=");
        return HashHelper.finishString(builder, this.connectToken, ")");
    }
}
