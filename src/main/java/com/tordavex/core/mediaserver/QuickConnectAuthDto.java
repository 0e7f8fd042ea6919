/*
 * Carries a single required secret string for a quick-connect authorization and converts it to and
 * from a serialized object through kotlinx.serialization. There are two ways to create it: direct
 * construction, which rejects a null secret, and the mask-taking constructor used by
 * $serializer.deserialize, which rejects input that has no Secret key. Because both paths block a
 * missing secret, hashCode calls secret.hashCode() without a null check, and serialize always
 * writes the field.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class QuickConnectAuthDto {
    public static final Companion Companion = new Companion();

    public final String secret;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another QuickConnectAuthDto whose secret compares equal.
        return (other instanceof QuickConnectAuthDto) && Intrinsics.areEqual(this.secret, ((QuickConnectAuthDto) other).secret);
    }

    @Override
    public int hashCode() {
        // No null guard is needed: both constructors stop a null or missing secret before it
        // reaches the field.
        return this.secret.hashCode();
    }

    public String toString() {
        return ExceptionUtils.concat("QuickConnectAuthDto(secret=", this.secret, ")");
    }

    /**
     * Direct construction path. Calling getClass() throws a NullPointerException if secret is
     * null.
     */
    public QuickConnectAuthDto(String secret) {
        secret.getClass();
        this.secret = secret;
    }

    // The secret is required; a missing bit in seen fails deserialization.
    public QuickConnectAuthDto(String secret, int seen) {
        // deserialize passes 1 when the Secret key was read and 0 when it was not.
        if (1 == (seen & 1)) {
            this.secret = secret;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throw null still raises an exception, so an object
            // without a secret is never finished.
            throw null;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.QuickConnectAuthDto", INSTANCE, 1);
            // The false flag marks Secret as required. The missing-field check in the constructor
            // reads this descriptor.
            abstractSerialDescriptor.addElement("Secret", false);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public QuickConnectAuthDto deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String secret = null;
            boolean reading = true;
            int mask = 0;
            // Reads until index -1. Index 0 is the only element that is accepted.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    secret = input.decodeStringElement(serialDescriptor, 0);
                    // Assigning 1 instead of OR-ing gives the same result, since only one bit
                    // exists. A repeated Secret key simply replaces the earlier string.
                    mask = 1;
                } else {
                    // Any index other than 0 goes to throwUnknownField, so extra keys make
                    // decoding fail.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new QuickConnectAuthDto(secret, mask);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, QuickConnectAuthDto value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Written unconditionally, because the element is required and the field is never
            // null.
            output.encodeStringElement(serialDescriptor, 0, value.secret);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (QuickConnectAuthDto) value);
        }
    }
}
