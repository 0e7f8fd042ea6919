/*
 * Describes a stored VPN account together with its generated codec. The account holds a provider,
 * key material, address and DNS lists, an optional preshared key, a plan, an optional sign-in
 * state, an optional custom peer and a millisecond timestamp. Descriptor indexes 0 to 9 tie
 * everything together: deserialize sets bit 1 << index in seen for each element it reads, and the
 * int-first constructor checks the required bits and puts defaults in for absent optional ones.
 * serialize always writes the required elements and writes optional ones only under the stated
 * rule. Element serializers that are not fixed come from the fieldSerializers lazies, which the
 * static block at the end of the class fills by index.
 */
package com.tordavex.core.vpn;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.AccessTier;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import com.tordavex.core.vpn.SignInState;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.VpnProvider;

@Serializable
public final class VpnAccount {
    public static final Companion Companion = new Companion();

    /** The typed serializer, for the Kotlin callers that name it as VpnAccount.serializer(). */
    public static KSerializer<VpnAccount> serializer() {
        return $serializer.INSTANCE;
    }
    /**
     * Indexed by element, and only slots 0, 3, 4, 6 and 7 are read. Each read calls getValue, so
     * the serializer behind a slot is fetched through its lazy on every use.
     */
    public static final Lazy[] fieldSerializers;
    public final List addresses;
    public final long addedAtMs;
    public final CustomPeer customPeer;
    public final List dns;
    public final VpnProvider provider;
    public final String presharedKey;
    public final String privateKey;
    public final AccessTier plan;
    public final String publicKey;
    public final SignInState signIn;

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public VpnAccount(int seen, VpnProvider provider, String privateKey, String publicKey, List addresses, List dns, String presharedKey, AccessTier plan, SignInState signIn, CustomPeer customPeer, long addedAtMs) {
        // 539 is 1 + 2 + 8 + 16 + 512, the bits of provider, privateKey, addresses, dns and
        // addedAtMs. A record without dns gives 523, and 523 & 539 is 523, not 539, so decoding
        // fails.
        if (539 != (seen & 539)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 539, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.provider = provider;
        this.privateKey = privateKey;
        // For each optional element a clear bit wins over the argument, so the default is stored
        // even if a value was passed in.
        if ((seen & 4) == 0) {
            this.publicKey = null;
        } else {
            this.publicKey = publicKey;
        }
        this.addresses = addresses;
        this.dns = dns;
        if ((seen & 32) == 0) {
            this.presharedKey = null;
        } else {
            this.presharedKey = presharedKey;
        }
        if ((seen & 64) == 0) {
            // plan is the only optional element whose default is not null. An absent plan reads
            // back as AccessTier.UNKNOWN, the same value serialize leaves out.
            this.plan = AccessTier.UNKNOWN;
        } else {
            this.plan = plan;
        }
        if ((seen & 128) == 0) {
            this.signIn = null;
        } else {
            this.signIn = signIn;
        }
        if ((seen & 256) == 0) {
            this.customPeer = null;
        } else {
            this.customPeer = customPeer;
        }
        // addedAtMs needs no bit test because bit 512 is part of the required mask.
        this.addedAtMs = addedAtMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnAccount)) {
            return false;
        }
        VpnAccount account = (VpnAccount) o;
        // provider and plan are compared by reference, and the rest through ObjectUtils.equal.
        // Every field counts, so two accounts that differ only in addedAtMs are not equal.
        if (provider != account.provider) {
            return false;
        }
        if (!Intrinsics.areEqual(privateKey, account.privateKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicKey, account.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(addresses, account.addresses)) {
            return false;
        }
        if (!Intrinsics.areEqual(dns, account.dns)) {
            return false;
        }
        if (!Intrinsics.areEqual(presharedKey, account.presharedKey)) {
            return false;
        }
        if (plan != account.plan) {
            return false;
        }
        if (!Intrinsics.areEqual(signIn, account.signIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(customPeer, account.customPeer)) {
            return false;
        }
        if (addedAtMs == account.addedAtMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in equals order with the multiplier 31. A null publicKey,
        // presharedKey, signIn or customPeer adds 0.
        int hashCode = HashHelper.combineString(this.provider.hashCode() * 31, 31, this.privateKey);
        String str = this.publicKey;
        int hashCode2 = HashHelper.combineList(HashHelper.combineList((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.addresses), 31, this.dns);
        String str2 = this.presharedKey;
        int hashCode3 = (this.plan.hashCode() + ((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        SignInState signInState = this.signIn;
        int hashCode4 = (hashCode3 + (signInState == null ? 0 : signInState.hashCode())) * 31;
        CustomPeer customPeer2 = this.customPeer;
        int peerHash = 0;
        if (customPeer2 != null) {
            peerHash = customPeer2.hashCode();
        }
        // addedAtMs is folded in last through Long.hashCode, which mixes its high and low 32 bits.
        return Long.hashCode(this.addedAtMs) + ((hashCode4 + peerHash) * 31);
    }

    @Override
    public final String toString() {
        VpnProvider vpnProvider = this.provider;
        String str = this.privateKey;
        String str2 = this.publicKey;
        List list = this.addresses;
        List list2 = this.dns;
        String str3 = this.presharedKey;
        AccessTier accessTier = this.plan;
        SignInState signInState = this.signIn;
        CustomPeer customPeer2 = this.customPeer;
        long addedAt = this.addedAtMs;
        StringBuilder sb = new StringBuilder("VpnAccount(provider=");
        sb.append(vpnProvider);
        sb.append(", privateKey=");
        sb.append(str);
        sb.append(", publicKey=");
        sb.append(str2);
        sb.append(", addresses=");
        sb.append(list);
        sb.append(", dns=");
        sb.append(list2);
        sb.append(", presharedKey=");
        sb.append(str3);
        sb.append(", plan=");
        sb.append(accessTier);
        sb.append(", signIn=");
        sb.append(signInState);
        sb.append(", customPeer=");
        sb.append(customPeer2);
        sb.append(", addedAtMs=");
        sb.append(addedAt);
        sb.append(")");
        return sb.toString();
    }

    public VpnAccount(VpnProvider provider, String privateKey, String publicKey, List addresses, List dns, String presharedKey, AccessTier plan, SignInState signIn, CustomPeer customPeer, long addedAtMs) {
        // Only these four are null-checked, each through getClass throwing NullPointerException.
        // publicKey, presharedKey, signIn and customPeer may be null.
        provider.getClass();
        privateKey.getClass();
        addresses.getClass();
        dns.getClass();
        this.provider = provider;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.addresses = addresses;
        this.dns = dns;
        this.presharedKey = presharedKey;
        this.plan = plan;
        this.signIn = signIn;
        this.customPeer = customPeer;
        this.addedAtMs = addedAtMs;
    }

    public VpnAccount(VpnProvider provider, String privateKey, String publicKey, List addresses, List dns, String presharedKey, SignInState signIn, CustomPeer customPeer, long addedAtMs, int defaults) {
        // Bits in defaults match the element bits, and a set bit replaces that argument with null.
        // For example, defaults 36 (4 | 32) clears publicKey and presharedKey. plan has no
        // parameter here and is always AccessTier.UNKNOWN.
        this(provider, privateKey, (defaults & 4) != 0 ? null : publicKey, addresses, dns, (defaults & 32) != 0 ? null : presharedKey, AccessTier.UNKNOWN, (defaults & 128) != 0 ? null : signIn, (defaults & 256) != 0 ? null : customPeer, addedAtMs);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The ten elements are numbered in this order, and the numbers are shared by the seen
            // bits, the deserialize switch, childSerializers and serialize. Inserting an element
            // in the middle shifts every later index and bit.
            PluginGeneratedSerialDescriptor create = new PluginGeneratedSerialDescriptor("com.tordavex.core.vpn.VpnAccount", INSTANCE, 10);
            create.addElement("provider", false);
            create.addElement("privateKey", false);
            // true appears on exactly the five elements the constructor gives defaults: publicKey,
            // presharedKey, plan, signIn and customPeer.
            create.addElement("publicKey", true);
            create.addElement("addresses", false);
            create.addElement("dns", false);
            create.addElement("presharedKey", true);
            create.addElement("plan", true);
            create.addElement("signIn", true);
            create.addElement("customPeer", true);
            create.addElement("addedAtMs", false);
            descriptor = create;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = VpnAccount.fieldSerializers;
            // Entries follow element order. Entries 2, 5, 7 and 8 are wrapped nullable because
            // those fields may be null, while 6 is not, since plan defaults to UNKNOWN rather than
            // null.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) serializers[3].getValue(), (KSerializer) serializers[4].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) serializers[6].getValue(), BuiltinSerializersKt.getNullable((KSerializer) serializers[7].getValue()), BuiltinSerializersKt.getNullable(CustomPeer.$serializer.INSTANCE), LongSerializer.INSTANCE};
        }

        @Override
        public final VpnAccount deserialize(Decoder decoder) {
            // Starts at 0 only so the local is assigned on every path. Bit 512 is required, so a
            // built object always has a decoded value.
            long addedAtMs = 0L;
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            Lazy[] serializers = VpnAccount.fieldSerializers;
            int seen = 0;
            int reading = 1;
            VpnProvider provider = null;
            String privateKey = null;
            String publicKey = null;
            List addresses = null;
            List dns = null;
            String presharedKey = null;
            // Left null when absent; the constructor then stores UNKNOWN because bit 64 is clear.
            AccessTier plan = null;
            SignInState signIn = null;
            CustomPeer customPeer = null;
            while (reading != 0) {
                int index = reader.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        // The local decoded so far is passed back as the previous value, so a
                        // repeated element reaches the decoder with the earlier result.
                        provider = (VpnProvider) reader.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), provider);
                        seen |= 1;
                        break;
                    case 1:
                        // privateKey is read as a plain string, not a nullable element, because
                        // the field is required.
                        privateKey = reader.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // An explicit null still sets bit 4, so publicKey ends up null whether it
                        // was absent or written as null.
                        publicKey = (String) reader.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, publicKey);
                        seen |= 4;
                        break;
                    case 3:
                        addresses = (List) reader.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), addresses);
                        seen |= 8;
                        break;
                    case 4:
                        dns = (List) reader.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), dns);
                        seen |= 16;
                        break;
                    case 5:
                        presharedKey = (String) reader.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, presharedKey);
                        seen |= 32;
                        break;
                    case 6:
                        plan = (AccessTier) reader.decodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), plan);
                        seen |= 64;
                        break;
                    case 7:
                        signIn = (SignInState) reader.decodeNullableSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), signIn);
                        seen |= 128;
                        break;
                    case 8:
                        customPeer = (CustomPeer) reader.decodeNullableSerializableElement(descriptor, 8, CustomPeer.$serializer.INSTANCE, customPeer);
                        seen |= 256;
                        break;
                    case 9:
                        addedAtMs = reader.decodeLongElement(descriptor, 9);
                        seen |= 512;
                        break;
                    default:
                        // Indexes outside -1 and 0 to 9 end in the unknown-field helper. The
                        // return null runs only if that helper returns.
                        throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(descriptor);
            // The raw locals go through the mask check and default substitution in the
            // constructor.
            return new VpnAccount(seen, provider, privateKey, publicKey, addresses, dns, presharedKey, plan, signIn, customPeer, addedAtMs);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, VpnAccount obj) {
            encoder.getClass();
            obj.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            Lazy[] serializers = VpnAccount.fieldSerializers;
            // Required elements 0, 1, 3, 4 and 9 are written without any condition, in index
            // order, with the optional ones between them.
            writer.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), obj.provider);
            writer.encodeStringElement(descriptor, 1, obj.privateKey);
            // Optional fields are written only when they differ from their default or the encoder asks for defaults.
            if (writer.shouldEncodeElementDefault(descriptor, 2) || obj.publicKey != null) {
                writer.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj.publicKey);
            }
            writer.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), obj.addresses);
            writer.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), obj.dns);
            if (writer.shouldEncodeElementDefault(descriptor, 5) || obj.presharedKey != null) {
                writer.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, obj.presharedKey);
            }
            // Comparing with AccessTier.UNKNOWN rather than null matches the default the decoding
            // constructor fills in, so a skipped plan reads back unchanged.
            if (writer.shouldEncodeElementDefault(descriptor, 6) || obj.plan != AccessTier.UNKNOWN) {
                writer.encodeSerializableElement(descriptor, 6, (KSerializer) serializers[6].getValue(), obj.plan);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 7) || obj.signIn != null) {
                // Slot 7 of fieldSerializers is the signIn serializer, written through the
                // nullable path to match the nullable wrapper in childSerializers.
                writer.encodeNullableSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), obj.signIn);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 8) || obj.customPeer != null) {
                writer.encodeNullableSerializableElement(descriptor, 8, CustomPeer.$serializer.INSTANCE, obj.customPeer);
            }
            // addedAtMs is written last with encodeLongElement, and endStructure follows only
            // after every element write.
            writer.encodeLongElement(descriptor, 9, obj.addedAtMs);
            writer.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped value and hands it to the typed serialize. Any other class throws
            // ClassCastException.
            serialize(encoder, (VpnAccount) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Lazily created serializers for the fields that need one; null where a fixed serializer is used.
    static {
        // All five lazies share one mode and differ only in the supplier's byte argument. Their
        // positions must line up with the element indexes that read them.
        Function0 firstSupplier = () -> new EnumSerializer("com.tordavex.core.vpn.VpnProvider", VpnProvider.values());
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        fieldSerializers = new Lazy[]{LazyKt.lazy(mode, firstSupplier), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, LazyKt.lazy(mode, () -> new EnumSerializer("com.tordavex.core.vpn.VpnPlan", AccessTier.values())), LazyKt.lazy(mode, () -> SignInState.SerialCompanion.serializer()), null, null};
    }
}
