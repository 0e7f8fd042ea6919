/*
 * Holds a user record of two optional strings together with its kotlinx.serialization serializer.
 * Decoding reads elements in whatever order the decoder reports them. It records each index it
 * sees in a bit mask and passes the values and the mask to the mask constructor, which keeps only
 * the values whose bit is set. Encoding writes each string only when it is non-null or y(desc) is
 * true, so an absent field comes back as null. Equality, hashing and toString all use both fields
 * and treat null as an ordinary value.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TraktUser {
    /**
     * Stateless entry point that returns the shared serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final String username;

    public final String name;

    /**
     * Builds the all-null value, the same result as decoding an object with neither element;
     * TraktUserSettings uses it as its default user.
     */
    public TraktUser() {
        this.username = null;
        this.name = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraktUser)) {
            return false;
        }
        TraktUser other = (TraktUser) obj;
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        String username = this.username;
        int i = 0;
        // The result is 31 * h(username) + h(name), where null hashes to 0; for example, a null
        // username and the name "a" give 0 + 97 = 97.
        int hashCode = (username == null ? 0 : username.hashCode()) * 31;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return HashHelper.concat("TraktUser(username=", this.username, ", name=", this.name, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of the addElement calls fixes indices 0 and 1 as used by deserialize and
            // serialize. Both elements are added with true, matching fields that the mask
            // constructor can default to null.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktUser", serializer, 2);
            serialDescriptor.addElement("username", true);
            serialDescriptor.addElement("name", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor index order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final TraktUser deserialize(Decoder decoder) {
            // Calling getClass() only forces a NullPointerException on a null decoder before any
            // work starts.
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String username = null;
            String name = null;
            boolean reading = true;
            int i = 0;
            // Reads element indices until -1 marks the end of the structure. A repeated index
            // overwrites the earlier value, which is passed in as the previous value. Any index
            // other than 0 or 1 goes to throwUnknownField.
            while (reading) {
                int m = input.decodeElementIndex(desc);
                if (m == -1) {
                    reading = false;
                } else if (m == 0) {
                    username = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, username);
                    // Bit 0 records that username was present, even when its decoded value was
                    // null.
                    i |= 1;
                } else if (m == 1) {
                    name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                    i |= 2;
                } else {
                    throw new UnknownFieldException(m);
                    // Reached only if throwUnknownField returns normally; no object is built and
                    // endStructure is skipped.
                }
            }
            // endStructure must follow the loop so the decoder closes the structure it began.
            input.endStructure(desc);
            // For example, input holding only name gives mask 2, so username stays null.
            return new TraktUser(i, username, name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, TraktUser obj) {
            encoder.getClass();
            // Both arguments are null-checked with the same getClass() idiom.
            obj.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String username = obj.username;
            // The element is written only when y(desc) is true or the value is non-null. A skipped
            // null decodes back to null, so the value survives the round trip.
            if (output.shouldEncodeElementDefault(desc, 0) || username != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, username);
            }
            String name = obj.name;
            if (output.shouldEncodeElementDefault(desc, 1) || name != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; an argument that is not a TraktUser fails the cast
            // with ClassCastException.
            serialize(encoder, (TraktUser) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bit n of the mask is set when element n was present in the decoded input.
    public TraktUser(int i, String username, String name) {
        // A clear bit discards the passed value, so a caller must set the bit for any value it
        // wants kept.
        if ((i & 1) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }
}
