/*
 * Models one sign-in variant made of two required strings, an account number and a device id,
 * together with its generated codec. Direct callers use the two-string constructor, which rejects
 * nulls. The nested $serializer reads elements by index into locals, records each one in the seen
 * bit set, and passes that set to the int-first constructor, which refuses the object unless both
 * bits are present. serialize writes the two elements in the same index order that deserialize
 * reads, and both Companion.serializer and SignInState$Companion hand out the single
 * $serializer.INSTANCE.
 */
package com.tordavex.core.vpn;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import com.tordavex.core.vpn.SignInState;

@Serializable
public final class SignInState$Mullvad implements SignInState {
    public static final Companion Companion = new Companion();
    public final String accountNumber;
    public final String deviceId;

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public SignInState$Mullvad(int seen, String accountNumber, String deviceId) {
        // Bit 1 stands for accountNumber and bit 2 for deviceId. If only accountNumber arrived,
        // seen is 1 and 1 & 3 is not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // The throw stops the constructor even if the helper returns, so no object is built
            // from a partial read.
            throw null;
        }
        this.accountNumber = accountNumber;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInState$Mullvad)) {
            return false;
        }
        SignInState$Mullvad mullvad = (SignInState$Mullvad) o;
        if (!Intrinsics.areEqual(accountNumber, mullvad.accountNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceId, mullvad.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accountNumber is weighted by 31 before deviceId is added. For "a" (hash 97) and "b"
        // (hash 98) the result is 97 * 31 + 98 = 3105.
        return deviceId.hashCode() + (accountNumber.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashHelper.concat("Mullvad(accountNumber=", accountNumber, ", deviceId=", deviceId, ")");
    }

    public SignInState$Mullvad(String accountNumber, String deviceId) {
        // getClass on null throws NullPointerException, so these calls reject a null argument
        // before any field is set.
        accountNumber.getClass();
        deviceId.getClass();
        this.accountNumber = accountNumber;
        this.deviceId = deviceId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count 2 and the order of addElement fix the indexes 0 and 1 that
            // deserialize and serialize rely on.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.SignInState.Mullvad", INSTANCE, 2);
            pluginDescriptor.addElement("accountNumber", false);
            pluginDescriptor.addElement("deviceId", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final SignInState$Mullvad deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            int reading = 1;
            int seen = 0;
            String accountNumber = null;
            String deviceId = null;
            while (reading != 0) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // A repeated index overwrites the local, so the last value read wins.
                            deviceId = reader.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        } else {
                            // Any index other than -1, 0 or 1 ends decoding through the
                            // unknown-field helper. The return null is reached only if that helper
                            // returns.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        accountNumber = reader.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = 0;
                }
            }
            reader.endStructure(descriptor);
            return new SignInState$Mullvad(seen, accountNumber, deviceId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SignInState$Mullvad obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            writer.encodeStringElement(descriptor, 0, obj.accountNumber);
            writer.encodeStringElement(descriptor, 1, obj.deviceId);
            writer.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that casts and delegates to the typed serialize. An object of
            // another class fails here with ClassCastException.
            serialize(encoder, (SignInState$Mullvad) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
