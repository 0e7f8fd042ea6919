/*
 * Wraps a single TraktUser and supplies its kotlinx.serialization serializer. A missing user
 * element decodes to a fresh all-null TraktUser rather than to null. Encoding leaves the element
 * out when it equals that same all-null value, unless y(desc) is true, so both directions agree on
 * the default. The nested user is read and written through TraktUser's own serializer.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class TraktUserSettings {
    public static final Companion Companion = new Companion();

    public final TraktUser user;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TraktUserSettings) && Intrinsics.areEqual(this.user, ((TraktUserSettings) obj).user);
    }

    @Override
    public final int hashCode() {
        // Delegates to the user's hash, consistent with equals, which compares only user.
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "TraktUserSettings(user=" + this.user + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.TraktUserSettings", serializer, 1);
            serialDescriptor.addElement("user", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The user element uses TraktUser's serializer directly, not a nullable wrapper.
            return new KSerializer[]{TraktUser.$serializer.INSTANCE};
        }

        @Override
        public final TraktUserSettings deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            TraktUser user = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int m = input.decodeElementIndex(desc);
                if (m == -1) {
                    reading = false;
                } else if (m == 0) {
                    user = (TraktUser) input.decodeSerializableElement(desc, 0, TraktUser.$serializer.INSTANCE, user);
                    // Assigning 1 instead of OR-ing is enough because there is only one element; a
                    // repeated user element simply replaces the earlier one.
                    i = 1;
                } else {
                    throw new UnknownFieldException(m);
                }
            }
            input.endStructure(desc);
            // An empty object gives mask 0, so the constructor substitutes new TraktUser().
            return new TraktUserSettings(i, user);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, TraktUserSettings obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            TraktUser user = obj.user;
            // A new default is built on every call and compared by value through TraktUser.equals.
            // A user whose two fields are both null is therefore omitted exactly like a missing
            // one.
            TraktUser defaultUser = new TraktUser();
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(user, defaultUser)) {
                output.encodeSerializableElement(desc, 0, TraktUser.$serializer.INSTANCE, user);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (TraktUserSettings) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bit n of the mask is set when element n was present in the decoded input.
    public TraktUserSettings(int i, TraktUser user) {
        if ((i & 1) == 0) {
            // Default for an absent element; it matches the value serialize compares against.
            this.user = new TraktUser();
        } else {
            this.user = user;
        }
    }
}
