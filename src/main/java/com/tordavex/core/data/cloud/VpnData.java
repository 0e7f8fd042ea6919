/*
 * Holds a required provider string, four optional strings (accountNumber, accessToken, username,
 * password), a required enabled flag and an optional JsonElement location as an immutable value
 * with field-by-field equality, and converts it to and from a serialized structure through the
 * nested $serializer singleton. On reading, deserialize collects elements in whatever order the
 * decoder yields them and records each one seen as a bit in seen0. It then hands locals and mask
 * to the seen0-first constructor, which rejects input lacking provider or enabled and nulls every
 * optional whose bit is clear. On writing, serialize emits elements in descriptor index order and
 * skips null optionals unless the encoder asks for defaults.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import unnamed.PluginExceptions;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VpnData {
    /**
     * Gives callers the serializer singleton without naming the nested class.
     */
    public static final Companion Companion = new Companion();
    public final String provider;
    public final String accountNumber;
    public final String accessToken;
    public final String username;
    public final String password;
    public final boolean enabled;
    /**
     * Decoded and encoded with JsonResultSerializer wrapped as nullable, so null is a valid stored
     * value.
     */
    public final JsonElement location;
    
    /**
     * Used by deserialize, where bit i of seen0 means element i was read. A field whose bit is
     * clear becomes null even if an argument was passed for it. Example: seen0 = 0x23 (provider,
     * accountNumber, enabled) passes the check because 0x23 & 0x21 = 0x21, and accessToken,
     * username, password and location are set to null.
     */
    public VpnData(int seen0, String provider, String accountNumber, String accessToken, String
            username, String password, boolean enabled, JsonElement location) {
        // provider (bit 0) and enabled (bit 5) are required
        if (33 != (seen0 & 0x21)) {
            PluginExceptions.throwMissingFieldException(seen0, 33, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so no final field is assigned. If the helper ever returns normally,
            // throwing null raises a NullPointerException instead.
            throw null;
        }
        this.provider = provider;
        if ((seen0 & 2) == 0) {
            this.accountNumber = null;
        } else {
            this.accountNumber = accountNumber;
        }
        if ((seen0 & 4) == 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seen0 & 8) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen0 & 16) == 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        this.enabled = enabled;
        if ((seen0 & 64) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is also false for null, so a null argument returns false here.
        if (!(other instanceof VpnData)) return false;
        VpnData that = (VpnData) other;
        // All seven fields take part, so two instances are equal only when every value matches.
        if (!Intrinsics.areEqual(provider, that.provider)) return false;
        if (!Intrinsics.areEqual(accountNumber, that.accountNumber)) return false;
        if (!Intrinsics.areEqual(accessToken, that.accessToken)) return false;
        if (!Intrinsics.areEqual(username, that.username)) return false;
        if (!Intrinsics.areEqual(password, that.password)) return false;
        if (enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(location, that.location)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same seven fields as equals, so equal instances hash alike. A null optional
        // field contributes 0.
        int result = provider.hashCode();
        result = 31 * result + (accountNumber == null ? 0 : accountNumber.hashCode());
        result = 31 * result + (accessToken == null ? 0 : accessToken.hashCode());
        result = 31 * result + (username == null ? 0 : username.hashCode());
        result = 31 * result + (password == null ? 0 : password.hashCode());
        // The boolean goes through HashHelper.combine with the running value times 31, rather than
        // the plain multiply-and-add used for the strings above.
        result = HashHelper.combine(31 * result, 31, enabled);
        result = result + (location == null ? 0 : location.hashCode());
        return result;
    }
    
    @Override
    public final String toString() {
        return "VpnData(provider=" + provider + ", accountNumber=" + accountNumber + ", accessToken="
                + accessToken + ", username=" + username + ", password=" + password + ", enabled="
                + enabled + ", location=" + location + ")";
    }
    
    // Bits set in seen0 make the matching optional argument default to null
    public VpnData(String provider, String accountNumber, String accessToken, String username,
            String password, boolean enabled, JsonElement location, int seen0) {
        // Only bits for accountNumber through password (2, 4, 8, 16) are consulted here. provider,
        // enabled and location are stored exactly as passed. Example: seen0 = 6 nulls
        // accountNumber and accessToken and keeps the other three strings.
        if ((2 & seen0) != 0) {
            this.accountNumber = null;
        } else {
            this.accountNumber = accountNumber;
        }
        if ((seen0 & 4) != 0) {
            this.accessToken = null;
        } else {
            this.accessToken = accessToken;
        }
        if ((seen0 & 8) != 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen0 & 16) != 0) {
            this.password = null;
        } else {
            this.password = password;
        }
        this.provider = provider;
        this.enabled = enabled;
        this.location = location;
    }
    
    /** VpnData.serializer(), as CloudSettingsRepository calls it: the companion's serializer, typed. */
    @SuppressWarnings("unchecked")
    public static KSerializer<VpnData> serializer() {
        return (KSerializer<VpnData>) (KSerializer) VpnData.$serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return VpnData.$serializer.INSTANCE;
        }
    }
    
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, so INSTANCE is already set when the descriptor is
         * built around it.
         */
        public static final VpnData.$serializer INSTANCE = new VpnData.$serializer();
        private static final SerialDescriptor descriptor;
        
        private $serializer() {
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // Entries must line up with descriptor indices 0 to 6. Only the required provider and
            // enabled are left unwrapped by nullable.
            StringSerializer instance = StringSerializer.INSTANCE;
            KSerializer accountNumberSerializer = BuiltinSerializersKt.getNullable(instance);
            KSerializer accessTokenSerializer = BuiltinSerializersKt.getNullable(instance);
            KSerializer usernameSerializer = BuiltinSerializersKt.getNullable(instance);
            KSerializer passwordSerializer = BuiltinSerializersKt.getNullable(instance);
            KSerializer locationSerializer = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);
            return new KSerializer[]{instance, accountNumberSerializer, accessTokenSerializer,
                    usernameSerializer, passwordSerializer, BooleanSerializer.INSTANCE, locationSerializer};
        }
        
        @Override
        public final VpnData deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The placeholder false for enabled never reaches an instance: if enabled is absent,
            // bit 5 stays clear and the constructor throws.
            String provider = null;
            int seen0 = 0;
            boolean enabled = false;
            String password = null;
            String username = null;
            String accountNumber = null;
            String accessToken = null;
            JsonElement location = null;
            boolean updated = true;
            while (updated) {
                // -1 signals the end of the structure. Any other index picks the element just
                // read, so fields may arrive in any order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    updated = false;
                    break;
                case 0:
                    provider = input.decodeStringElement(descriptor, 0);
                    seen0 |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value, and a repeated element
                    // simply replaces it while setting the same bit again.
                    accountNumber = (String)input.decodeNullableSerializableElement(descriptor, 1,
                            StringSerializer.INSTANCE, accountNumber);
                    seen0 |= 2;
                    break;
                case 2:
                    accessToken = (String)input.decodeNullableSerializableElement(descriptor, 2,
                            StringSerializer.INSTANCE, accessToken);
                    seen0 |= 4;
                    break;
                case 3:
                    username = (String)input.decodeNullableSerializableElement(descriptor, 3,
                            StringSerializer.INSTANCE, username);
                    seen0 |= 8;
                    break;
                case 4:
                    password = (String)input.decodeNullableSerializableElement(descriptor, 4,
                            StringSerializer.INSTANCE, password);
                    seen0 |= 16;
                    break;
                case 5:
                    enabled = input.decodeBooleanElement(descriptor, 5);
                    seen0 |= 32;
                    break;
                case 6:
                    location = (JsonElement)input.decodeNullableSerializableElement(descriptor, 6,
                            JsonElementSerializer.INSTANCE, location);
                    seen0 |= 64;
                    break;
                default:
                    // An index outside 0 to 6 throws. The return only satisfies the method's
                    // result type.
                    throw new UnknownFieldException(index);
                }
            }
            // Input is closed before construction, so the missing-field check runs only after the
            // whole structure has been consumed.
            input.endStructure(descriptor);
            return new VpnData(seen0, provider, accountNumber, accessToken, username, password,
                    enabled, location);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        public final void serialize(Encoder encoder, VpnData value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // provider and enabled are always written, matching their non-optional flags in the
            // descriptor.
            output.encodeStringElement(descriptor, 0, value.provider);
            // A null optional is omitted unless the encoder asks for defaults. Example: with
            // accessToken null, element 2 is skipped. Reading that back leaves bit 4 clear, the
            // constructor stores null, and the round trip yields an equal value.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.accountNumber != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE,
                        value.accountNumber);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.accessToken != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE,
                        value.accessToken);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.username != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                        value.username);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.password != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE,
                        value.password);
            }
            output.encodeBooleanElement(descriptor, 5, value.enabled);
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.location != null) {
                output.encodeNullableSerializableElement(descriptor, 6, JsonElementSerializer.INSTANCE,
                        value.location);
            }
            output.endStructure(descriptor);
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            // VpnData has no type parameters, so there are no argument serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a non-VpnData argument fails the cast with
            // ClassCastException.
            serialize(encoder, (VpnData) value);
        }
        
        static {
            // Element order below fixes the indices used by deserialize, serialize and the seen0
            // bits. The boolean marks whether an element may be absent.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.VpnData",
                    INSTANCE, 7);
            serialDescriptor.addElement("provider", false);
            serialDescriptor.addElement("accountNumber", true);
            serialDescriptor.addElement("accessToken", true);
            serialDescriptor.addElement("username", true);
            serialDescriptor.addElement("password", true);
            serialDescriptor.addElement("enabled", false);
            serialDescriptor.addElement("location", true);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
