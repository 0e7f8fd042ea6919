/*
 * Groups the proposals for one item with a count and a flag, and supplies the
 * kotlinx.serialization serializer for that four-element structure. itemId and proposals are
 * required; noGuidePeople defaults to 0 and providerTagSuspect to false. Deserialize gathers
 * elements in any order, marks each one in a bit mask and passes the mask to the mask-taking
 * constructor, which checks the required pair and fills in defaults. Serialize always writes the
 * required pair, and writes the optional two only when they differ from their defaults or the
 * encoder asks for defaults.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ItemProposals {
    public static final Companion Companion = new Companion();
    // Lazily built serializers per element; null where a built-in serializer is used.
    public static final Lazy[] $childSerializers;
    /**
     * Element 0, required; hashCode dereferences it.
     */
    public final String itemId;
    /**
     * Element 1, required; encoded and decoded through the serializer in $childSerializers[1].
     */
    public final List proposals;
    /**
     * Element 2, optional; 0 when absent, and omitted from output when 0 unless defaults are
     * encoded.
     */
    public final int noGuidePeople;
    /**
     * Element 3, optional; false when absent, and omitted from output when false unless defaults
     * are encoded.
     */
    public final boolean providerTagSuspect;

    static {
        Function0 supplier = () -> new ArrayListSerializer(GuideProposal.$serializer.INSTANCE);
        // Only slot 1 is lazy. The string, int and boolean elements use built-in serializers named
        // directly in childSerializers, so their slots stay null.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier), null, null};
    }

    // Used by the deserializer; bit n of seen is set when element n was read.
    public ItemProposals(int seen, String itemId, List proposals, int noGuidePeople, boolean providerTagSuspect) {
        // 3 covers bits 0 and 1, for itemId and proposals. For example, reading only itemId and
        // providerTagSuspect gives seen = 9, and 9 & 3 = 1, so the missing proposals element is
        // reported.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemId = itemId;
        this.proposals = proposals;
        // Bit 2 is noGuidePeople and bit 3 is providerTagSuspect; an absent one gets 0 or false.
        if ((seen & 4) == 0) {
            this.noGuidePeople = 0;
        } else {
            this.noGuidePeople = noGuidePeople;
        }
        if ((seen & 8) == 0) {
            this.providerTagSuspect = false;
            return;
        }
        this.providerTagSuspect = providerTagSuspect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemProposals)) {
            return false;
        }
        ItemProposals itemProposals = (ItemProposals) other;
        if (!Intrinsics.areEqual(itemId, itemProposals.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(proposals, itemProposals.proposals)) {
            return false;
        }
        if (noGuidePeople != itemProposals.noGuidePeople) {
            return false;
        }
        return providerTagSuspect == itemProposals.providerTagSuspect;
    }

    @Override
    public final int hashCode() {
        // The itemId hash times 31 is the starting value; the proposals list, then the count, are
        // folded in through the mixing helpers, and the boolean's hash is added last.
        int withProposals = HashMixer.mixObject(itemId.hashCode() * 31, 31, this.proposals);
        int withNoGuidePeople = HashHelper.mixInt(noGuidePeople, withProposals, 31);
        return Boolean.hashCode(this.providerTagSuspect) + withNoGuidePeople;
    }

    @Override
    public final String toString() {
        return "ItemProposals(itemId=" + itemId + ", proposals=" + proposals + ", noGuidePeople=" + noGuidePeople + ", providerTagSuspect=" + providerTagSuspect
                + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.ItemProposals", INSTANCE, 4);
            serialDescriptor.addElement("itemId", false);
            serialDescriptor.addElement("proposals", false);
            serialDescriptor.addElement("noGuidePeople", true);
            serialDescriptor.addElement("providerTagSuspect", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = ItemProposals.$childSerializers;
            // The order must match the descriptor indices. Reading index 1 builds the lazy
            // proposals serializer if it does not exist yet.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue(), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final ItemProposals deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = ItemProposals.$childSerializers;
            int reading = 1;
            int seen = 0;
            int noGuidePeople = 0;
            boolean providerTagSuspect = false;
            String itemId = null;
            List proposals = null;
            while (reading != 0) {
                // The nested checks dispatch on the index: 0 is itemId, 1 proposals, 2
                // noGuidePeople, 3 providerTagSuspect, and -1 ends the loop.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    providerTagSuspect = composite.decodeBooleanElement(descriptor, 3);
                                    seen |= 8;
                                    continue;
                                }
                                // Any other index is not declared in the descriptor.
                                throw new UnknownFieldException(index);
                            }
                            noGuidePeople = composite.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        proposals = (List) composite.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), proposals);
                        seen |= 2;
                        continue;
                    }
                    itemId = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(descriptor);
            // The mask lets the constructor enforce the required pair and apply the defaults for
            // the optional two.
            return new ItemProposals(seen, itemId, proposals, noGuidePeople, providerTagSuspect);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ItemProposals itemProposals) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = ItemProposals.$childSerializers;
            String itemId = itemProposals.itemId;
            boolean providerTagSuspect = itemProposals.providerTagSuspect;
            int noGuidePeople = itemProposals.noGuidePeople;
            // itemId and proposals are always written because neither is optional.
            composite.encodeStringElement(descriptor, 0, itemId);
            composite.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), itemProposals.proposals);
            if (composite.shouldEncodeElementDefault(descriptor, 2) || noGuidePeople != 0) {
                composite.encodeIntElement(descriptor, 2, noGuidePeople);
            }
            // A true flag is always written. A false one is dropped unless defaults are requested,
            // which matches the constructor's default, so decoding restores false.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || providerTagSuspect) {
                composite.encodeBooleanElement(descriptor, 3, providerTagSuspect);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any value that is not an ItemProposals fails the cast.
            serialize(encoder, (ItemProposals) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
