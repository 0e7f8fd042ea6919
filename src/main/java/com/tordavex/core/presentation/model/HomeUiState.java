/*
 * Holds a UI state made of several lists (heroes, continueWatching, liveNow, shelves,
 * newEpisodes), a nowMs value, a hero source and a fresh flag as an immutable value, with
 * kotlinx.serialization support for everything except fresh. The nested $serializer describes
 * seven elements and encodes them in index order. It decodes them in any order, recording
 * positions in a seen mask that the checking constructor uses to reject missing required elements
 * and fill defaults. fresh never passes through the serializer: decoding always yields false, and
 * copy sets it true unless told to keep the old value.
 */
package com.tordavex.core.presentation.model;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import com.tordavex.core.presentation.model.HeroSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public final class HomeUiState {
    public static final Companion Companion = new Companion();
    /**
     * One lazily produced serializer per element position, except slot 4 (nowMs), which uses
     * LongSerializer directly. The array index must match the descriptor element index used in
     * every serializer method.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Hero.$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MediaCard.$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChannelSummary.$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MediaShelf.$serializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MediaCard.$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.tordavex.core.presentation.model.HeroSource", HeroSource.values()))};
    public final List heroes;
    public final List continueWatching;
    public final List liveNow;
    public final List shelves;
    public final long nowMs;
    public final List newEpisodes;
    public final HeroSource heroSource;
    /**
     * Not a descriptor element, so it is never encoded. Decoding sets it false, and copy sets it
     * true unless bit 0x80 keeps the old value.
     */
    public final boolean fresh;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Seven elements, so fresh, the eighth field, has no position; only newEpisodes and
            // heroSource are marked optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.HomeUiState", serializer, 7);
            serialDescriptor.addElement("heroes", false);
            serialDescriptor.addElement("continueWatching", false);
            serialDescriptor.addElement("liveNow", false);
            serialDescriptor.addElement("shelves", false);
            serialDescriptor.addElement("nowMs", false);
            serialDescriptor.addElement("newEpisodes", true);
            serialDescriptor.addElement("heroSource", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override  // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override  // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = HomeUiState.serializers;
            // Position order matches the descriptor; nowMs is the only element whose serializer is
            // not taken from the lazy array.
            return new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)lazySerializers[1].getValue(), (KSerializer)lazySerializers[2].getValue(), (KSerializer)lazySerializers[3].getValue(), LongSerializer.INSTANCE, (KSerializer)lazySerializers[5].getValue(), (KSerializer)lazySerializers[6].getValue()};
        }

        @Override
        public final HomeUiState deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = HomeUiState.serializers;
            HeroSource heroSource = null;
            List heroes = null;
            List continueWatching = null;
            List liveNow = null;
            List shelves = null;
            // nowMs starts at 0, but a missing nowMs is still caught by the seen check, not by
            // this value.
            long nowMs = 0L;
            int seen = 0;
            boolean reading = true;
            List newEpisodes = null;
            while(reading) {
                // -1 ends the loop; 0 to 6 select an element, decoded in whatever order the input
                // gives.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        // A repeated element overwrites the local, and the previous value is
                        // handed to the element serializer.
                        heroes = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), heroes);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        continueWatching = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer)lazySerializers[1].getValue(), continueWatching);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        liveNow = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer)lazySerializers[2].getValue(), liveNow);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        shelves = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), shelves);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        nowMs = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        newEpisodes = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer)lazySerializers[5].getValue(), newEpisodes);
                        seen |= 0x20;
                        break;
                    }
                    case 6: {
                        heroSource = (HeroSource)compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer)lazySerializers[6].getValue(), heroSource);
                        seen |= 0x40;
                        break;
                    }
                    default: {
                        // Any index beyond 6 goes to throwUnknownField.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // fresh is not passed, because the checking constructor always sets it false. Example:
            // input with only the five required elements gives seen 31, passes the check, and
            // yields an empty newEpisodes and RECENTLY_ADDED.
            return new HomeUiState(seen, heroes, continueWatching, liveNow, shelves, nowMs, newEpisodes, heroSource);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Bridge from the untyped interface method; an argument that is not a HomeUiState
            // fails at the cast.
            this.serialize(encoder, ((HomeUiState)object));
        }

        public final void serialize(Encoder encoder, HomeUiState homeUiState) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = HomeUiState.serializers;
            // Required elements 0 to 4 are always written, in descriptor order.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer)lazySerializers[0].getValue(), homeUiState.heroes);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer)lazySerializers[1].getValue(), homeUiState.continueWatching);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer)lazySerializers[2].getValue(), homeUiState.liveNow);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), homeUiState.shelves);
            compositeEncoder.encodeLongElement(serialDescriptor, 4, homeUiState.nowMs);
            // optional fields are written when they differ from their defaults or the format wants defaults
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(homeUiState.newEpisodes, EmptyList.INSTANCE)) {
                // newEpisodes is skipped when it equals EmptyList.INSTANCE, the same default the
                // decoding constructor fills in, so a round trip restores it.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer)lazySerializers[5].getValue(), homeUiState.newEpisodes);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || homeUiState.heroSource != HeroSource.RECENTLY_ADDED) {
                // heroSource is skipped when it is RECENTLY_ADDED, again the decoding default.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer)lazySerializers[6].getValue(), homeUiState.heroSource);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single shared serializer instance built in the static block.
            return $serializer.INSTANCE;
        }
    }

    public HomeUiState(int seen, List heroes, List continueWatching, List liveNow, List shelves, long nowMs, List newEpisodes, HeroSource heroSource) {
        // each bit of seen marks a field read from the input; the first five fields are required
        if(31 != (seen & 31)) {
            // Example: input without nowMs has seen at most 0x6F, and 0x6F & 31 is 15, not 31, so
            // the exception is raised with the seen mask, the required mask and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.heroes = heroes;
        this.continueWatching = continueWatching;
        this.liveNow = liveNow;
        this.shelves = shelves;
        this.nowMs = nowMs;
        if((seen & 0x20) == 0) {
            // Bit 0x20 absent gives newEpisodes the shared EmptyList.INSTANCE instead of the null
            // local.
            this.newEpisodes = EmptyList.INSTANCE;
        }
        else {
            this.newEpisodes = newEpisodes;
        }
        if((seen & 0x40) == 0) {
            // Bit 0x40 absent gives heroSource RECENTLY_ADDED.
            this.heroSource = HeroSource.RECENTLY_ADDED;
        }
        else {
            this.heroSource = heroSource;
        }
        // fresh is outside the descriptor, so every decoded state starts with fresh false.
        this.fresh = false;
    }

    /**
     * Stores arguments with no checks; used by copy and by the five-argument constructor.
     */
    public HomeUiState(List heroes, List continueWatching, List liveNow, List shelves, long nowMs, List newEpisodes, HeroSource heroSource, boolean fresh) {
        this.heroes = heroes;
        this.continueWatching = continueWatching;
        this.liveNow = liveNow;
        this.shelves = shelves;
        this.nowMs = nowMs;
        this.newEpisodes = newEpisodes;
        this.heroSource = heroSource;
        this.fresh = fresh;
    }

    public HomeUiState(List heroes, List continueWatching, List liveNow, List shelves, long nowMs) {
        // Applies the same defaults as decoding (empty newEpisodes, RECENTLY_ADDED, fresh false),
        // so a state built here matches one decoded from the same five elements.
        this(heroes, continueWatching, liveNow, shelves, nowMs, EmptyList.INSTANCE, HeroSource.RECENTLY_ADDED, false);
    }

    // a set bit in mask keeps the current value instead of the given one; an unmasked copy is fresh
    public static HomeUiState copy(HomeUiState homeUiState, List heroes, List continueWatching, List liveNow, ArrayList shelves, long nowMs, ArrayList newEpisodes, HeroSource heroSource, int mask) {
        // Bits 0x1 to 0x40 follow element positions 0 to 6. Bit 0x80 governs fresh, which has no
        // argument: with it clear the result has fresh true even if every other bit is set.
        // Example: mask 0x7F keeps all seven elements and still marks the copy fresh.
        List heroesValue = (mask & 1) == 0 ? heroes : homeUiState.heroes;
        List continueWatchingValue = (mask & 2) == 0 ? continueWatching : homeUiState.continueWatching;
        List liveNowValue = (mask & 4) == 0 ? liveNow : homeUiState.liveNow;
        List shelvesValue = (mask & 8) == 0 ? shelves : homeUiState.shelves;
        long nowMsValue = (mask & 16) == 0 ? nowMs : homeUiState.nowMs;
        List newEpisodesValue = (mask & 0x20) == 0 ? newEpisodes : homeUiState.newEpisodes;
        HeroSource heroSourceValue = (mask & 0x40) == 0 ? heroSource : homeUiState.heroSource;
        boolean freshValue = (mask & 0x80) == 0 ? true : homeUiState.fresh;
        return new HomeUiState(heroesValue, continueWatchingValue, liveNowValue, shelvesValue, nowMsValue, newEpisodesValue, heroSourceValue, freshValue);
    }

    @Override
    public final boolean equals(Object object) {
        // Compares all eight fields, including fresh, so two states holding the same data but
        // different fresh flags are unequal; nowMs, heroSource and fresh use direct comparison.
        if(this == object) {
            return true;
        }
        if(!(object instanceof HomeUiState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.heroes, ((HomeUiState)object).heroes)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.continueWatching, ((HomeUiState)object).continueWatching)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.liveNow, ((HomeUiState)object).liveNow)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.shelves, ((HomeUiState)object).shelves)) {
            return false;
        }
        if(this.nowMs != ((HomeUiState)object).nowMs) {
            return false;
        }
        if(!Intrinsics.areEqual(this.newEpisodes, ((HomeUiState)object).newEpisodes)) {
            return false;
        }
        if(this.heroSource != ((HomeUiState)object).heroSource) {
            return false;
        }
        return this.fresh == ((HomeUiState)object).fresh;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, then adds the fresh hash last.
        // heroes and heroSource are dereferenced directly, so they must be non-null here.
        return Boolean.hashCode(this.fresh) + (this.heroSource.hashCode() + HashHelper.hashList(ExceptionUtils.hashLong(HashHelper.hashList(HashHelper.hashList(HashHelper.hashList(this.heroes.hashCode() * 0x1F, 0x1F, this.continueWatching), 0x1F, this.liveNow), 0x1F, this.shelves), 0x1F, this.nowMs), 0x1F, this.newEpisodes)) * 0x1F;
    }

    @Override
    public final String toString() {
        // Prints all eight fields, fresh included, even though fresh is never serialized.
        return "HomeUiState(heroes=" + this.heroes + ", continueWatching=" + this.continueWatching + ", liveNow=" + this.liveNow + ", shelves=" + this.shelves + ", nowMs=" + this.nowMs + ", newEpisodes=" + this.newEpisodes + ", heroSource=" + this.heroSource + ", fresh=" + this.fresh + ")";
    }
}
