/*
 * Holds the VPN settings as an immutable value (an on/off flag, a location choice, the last server
 * id and a provider) and serializes them through the nested $serializer. Decoding tracks which
 * elements were present in a bit mask and passes it to the mask constructor, which fills in the
 * defaults for absent ones. Encoding skips any element still at that same default unless the
 * encoder asks for defaults, so a round trip restores identical values. The shared serializers
 * array supplies lazily built serializers for the location and provider elements to both
 * directions.
 */
package com.tordavex.core.vpn;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.tordavex.core.vpn.LocationChoice;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.VpnProvider;

@Serializable
public final class VpnSettings {

    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as VpnSettings.serializer(). */
    public static KSerializer<VpnSettings> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Indexed by element number: slots 1 (location) and 3 (provider) hold lazily created
     * serializers, while slots 0 and 2 are null because the boolean and string elements use fixed
     * serializers directly. Adding an element means keeping this array aligned with the descriptor
     * order.
     */
    public static final Lazy[] serializers = {
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> LocationChoice.SerialCompanion.serializer()),
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.tordavex.core.vpn.VpnProvider", VpnProvider.values()))
    };
    public final boolean enabled;
    /**
     * Never null when built through the four-argument constructor; defaults to
     * LocationChoice$Automatic.INSTANCE.
     */
    public final LocationChoice location;
    public final String lastServerId;
    public final VpnProvider provider;

    // Bit n of the mask is set when element n was present in the decoded input.
    public VpnSettings(int i, boolean z, LocationChoice locationChoice, String str, VpnProvider vpnProvider) {
        // Example: input holding only enabled=true and provider gives mask 1|8 = 9, so enabled is
        // true, location falls back to Automatic and lastServerId stays null.
        if ((i & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = z;
        }
        if ((i & 2) == 0) {
            // These defaults must match the values serialize treats as default; otherwise an
            // omitted element would decode to a different value than was encoded.
            this.location = LocationChoice$Automatic.INSTANCE;
        } else {
            this.location = locationChoice;
        }
        if ((i & 4) == 0) {
            this.lastServerId = null;
        } else {
            this.lastServerId = str;
        }
        if ((i & 8) == 0) {
            this.provider = null;
        } else {
            this.provider = vpnProvider;
        }
    }

    /**
     * Only location is checked for null; lastServerId and provider may be null to mean unset.
     */
    public VpnSettings(boolean z, LocationChoice locationChoice, String str, VpnProvider vpnProvider) {
        Objects.requireNonNull(locationChoice);
        this.enabled = z;
        this.location = locationChoice;
        this.lastServerId = str;
        this.provider = vpnProvider;
    }

    public VpnSettings() {
        // Same values the mask constructor uses for absent elements, so new VpnSettings() equals a
        // decode of an empty structure.
        this(false, LocationChoice$Automatic.INSTANCE, null, null);
    }

    // Each set bit of the mask takes that value from the given instance instead of the argument.
    public static VpnSettings copy$default(VpnSettings vpnSettings, boolean z, LocationChoice locationChoice, String str, VpnProvider vpnProvider, int i) {
        // A set bit keeps the existing value. Example: mask 2 with a new enabled flag, server id
        // and provider returns a copy that keeps only the old location and takes the three
        // arguments.
        if ((i & 1) != 0) {
            z = vpnSettings.enabled;
        }
        if ((i & 2) != 0) {
            locationChoice = vpnSettings.location;
        }
        if ((i & 4) != 0) {
            str = vpnSettings.lastServerId;
        }
        if ((i & 8) != 0) {
            vpnProvider = vpnSettings.provider;
        }
        return new VpnSettings(z, locationChoice, str, vpnProvider);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnSettings)) {
            return false;
        }
        VpnSettings vpnSettings = (VpnSettings) obj;
        // Provider is compared by reference (==), while location and lastServerId go through
        // areEqual; hashCode combines the same four fields, so both stay consistent.
        return this.enabled == vpnSettings.enabled && Intrinsics.areEqual(this.location, vpnSettings.location) && Intrinsics.areEqual(this.lastServerId, vpnSettings.lastServerId) && this.provider == vpnSettings.provider;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain. For example, with enabled=false, Boolean.hashCode gives
        // 1237, so this step yields 1237 * 31 = 38347 before location is added; null server id or
        // provider each contribute 0.
        int iHashCode = Boolean.hashCode(this.enabled) * 31;
        // Location is hashed without a null check; an instance with a null location fails here.
        int iHashCode2 = (this.location.hashCode() + iHashCode) * 31;
        String str = this.lastServerId;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        VpnProvider vpnProvider = this.provider;
        return iHashCode3 + (vpnProvider == null ? 0 : vpnProvider.hashCode());
    }

    @Override
    public final String toString() {
        return "VpnSettings(enabled=" + this.enabled + ", location=" + this.location + ", lastServerId=" + this.lastServerId + ", provider=" + this.provider + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            // All four elements are registered with the flag true, which matches the mask
            // constructor supplying a default for each one that is absent.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.VpnSettings", $serializerVar, 4);
            abstractSerialDescriptor.addElement("enabled", true);
            abstractSerialDescriptor.addElement("location", true);
            abstractSerialDescriptor.addElement("lastServerId", true);
            abstractSerialDescriptor.addElement("provider", true);
            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazyArr = VpnSettings.serializers;
            // Order must match element indices 0 to 3; elements 2 and 3 are wrapped as nullable
            // because lastServerId and provider may hold null.
            return new KSerializer[]{BooleanSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[3].getValue())};
        }

        @Override
        public final VpnSettings deserialize(Decoder decoder) {
            String str = null;
            Objects.requireNonNull(decoder);

            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = VpnSettings.serializers;
            VpnProvider vpnProvider = null;
            LocationChoice locationChoice = null;
            boolean zDecodeBooleanElement = false;
            int elementIndex = 0;
            boolean z = true;
            // Elements may arrive in any order; each one read sets its bit in elementIndex, and
            // the loop runs until decodeElementIndex reports -1.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {

                    zDecodeBooleanElement = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                    elementIndex |= 1;
                } else if (iDecodeElementIndex == 1) {

                    // The value decoded so far is passed in as the previous value, so a repeated
                    // element is handed its earlier result.
                    locationChoice = (LocationChoice) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), locationChoice);
                    elementIndex |= 2;
                } else if (iDecodeElementIndex == 2) {

                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str);
                    elementIndex |= 4;
                } else if (iDecodeElementIndex != 3) {
                    // Any index outside 0 to 3 goes to throwUnknownField, and no VpnSettings is
                    // built.
                    throw new UnknownFieldException(iDecodeElementIndex);
                } else {

                    vpnProvider = (VpnProvider) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), vpnProvider);
                    elementIndex |= 8;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // The mask rather than the raw locals decides each field; for example, an absent
            // location leaves locationChoice null here, but bit 2 is clear, so the constructor
            // substitutes Automatic.
            return new VpnSettings(elementIndex, zDecodeBooleanElement, locationChoice, str, vpnProvider);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnSettings vpnSettings) {
            Objects.requireNonNull(encoder);
            Objects.requireNonNull(vpnSettings);
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = VpnSettings.serializers;
            // Each element is written only if the encoder requests defaults or the value differs
            // from the constructor default, so a default instance encodes as an empty structure.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || vpnSettings.enabled) {
                compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 0, vpnSettings.enabled);
            }
            // Location is compared against the Automatic singleton with areEqual, the same value
            // the mask constructor restores when this element is skipped.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(vpnSettings.location, LocationChoice$Automatic.INSTANCE)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), vpnSettings.location);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || vpnSettings.lastServerId != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, vpnSettings.lastServerId);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || vpnSettings.provider != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), vpnSettings.provider);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point; it casts and delegates, so a non-VpnSettings argument raises
            // ClassCastException.
            serialize(encoder, (VpnSettings) obj);
        }


    }
}
