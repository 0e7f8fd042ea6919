/*
 * Holds one title record (key, kind, title, genres, optional year, runtime and rating, tags,
 * synopsis, artwork, a settled flag and an optional thumbnail) as an immutable value with
 * field-wise equality, and converts it to and from a kotlinx.serialization structure. The nested
 * $serializer builds a twelve-element descriptor once. It writes the elements in index order and
 * reads them back in any order, recording each index it sees in a bit mask. The constructor that
 * takes that mask rejects input missing any of the first ten elements and fills defaults for the
 * last two. Serializers for kind, genres and tags come from the shared serializers array, indexed
 * by element position.
 */
package com.tordavex.core.presentation.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.tordavex.core.presentation.model.MediaKind;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public final class Hero {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element position: slots 1, 3 and 7 (kind, genres, tags) hold lazily
     * produced serializers read through getValue(). The null slots are elements whose serializer
     * is named directly in childSerializers, deserialize and serialize. Keep the positions
     * aligned, because all three methods index this array by element number.
     */
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.tordavex.core.presentation.model.MediaKind", MediaKind.values())), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(new EnumSerializer("com.tordavex.core.presentation.model.TechTag", TechTag.values()))), null, null, null, null};
    public final String key;
    public final MediaKind kind;
    public final String title;
    public final List genres;
    public final Integer year;
    public final Integer runtimeMin;
    public final Double rating;
    public final List tags;
    public final String synopsis;
    public final ArtworkRef artwork;
    /**
     * Defaults to true when absent from decoded input, and is always true when built through the
     * mask constructor.
     */
    public final boolean artworkSettled;
    /**
     * Null when absent from decoded input; nullable in every construction path.
     */
    public final ArtworkRef thumb;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 12 must match the addElement calls below. Each call's position becomes the
            // index used by decodeElementIndex, by the seen bits and by the encode calls. The
            // boolean marks an element optional, so only artworkSettled and thumb may be missing
            // from input.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.Hero", serializer, 12);
            serialDescriptor.addElement("key", false);
            serialDescriptor.addElement("kind", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("genres", false);
            serialDescriptor.addElement("year", false);
            serialDescriptor.addElement("runtimeMin", false);
            serialDescriptor.addElement("rating", false);
            serialDescriptor.addElement("tags", false);
            serialDescriptor.addElement("synopsis", false);
            serialDescriptor.addElement("artwork", false);
            serialDescriptor.addElement("artworkSettled", true);
            serialDescriptor.addElement("thumb", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override  // unnamed.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // Hero has no type parameters, so no serializers are reported here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override  // unnamed.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Hero.serializers;
            // The order must match the descriptor positions: year, runtimeMin, rating and thumb
            // are wrapped as nullable, while artworkSettled uses the plain boolean serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)lazySerializers[1].getValue(), StringSerializer.INSTANCE, (KSerializer)lazySerializers[3].getValue(), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), (KSerializer)lazySerializers[7].getValue(), StringSerializer.INSTANCE, ArtworkRef.$serializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ArtworkRef.$serializer.INSTANCE)};
        }

        @Override
        public final Hero deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            // Locals start as null or false, so the constructor tells absent elements apart by the
            // seen mask, never by these starting values.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Hero.serializers;
            ArtworkRef thumb = null;
            ArtworkRef artwork = null;
            boolean reading = true;
            List tags = null;
            int seen = 0;
            String key = null;
            MediaKind kind = null;
            String title = null;
            List genres = null;
            Integer year = null;
            Integer runtimeMin = null;
            Double rating = null;
            String synopsis = null;
            boolean artworkSettled = false;
            while(reading) {
                // -1 signals the end of the structure; any other value is the descriptor position
                // of the next element, in whatever order the format supplies them.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        key = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // A repeated element overwrites the local, and the serializable elements
                        // are also handed their previous value.
                        kind = (MediaKind)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer)lazySerializers[1].getValue(), kind);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        genres = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), genres);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        year = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, year);
                        seen |= 0x10;
                        break;
                    }
                    case 5: {
                        runtimeMin = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, runtimeMin);
                        seen |= 0x20;
                        break;
                    }
                    case 6: {
                        rating = (Double)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, rating);
                        seen |= 0x40;
                        break;
                    }
                    case 7: {
                        tags = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 7, (KSerializer)lazySerializers[7].getValue(), tags);
                        seen |= 0x80;
                        break;
                    }
                    case 8: {
                        synopsis = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                        seen |= 0x100;
                        break;
                    }
                    case 9: {
                        artwork = (ArtworkRef)compositeDecoder.decodeSerializableElement(serialDescriptor, 9, ArtworkRef.$serializer.INSTANCE, artwork);
                        seen |= 0x200;
                        break;
                    }
                    case 10: {
                        artworkSettled = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                        seen |= 0x400;
                        break;
                    }
                    case 11: {
                        thumb = (ArtworkRef)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, ArtworkRef.$serializer.INSTANCE, thumb);
                        seen |= 0x800;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 11 is passed to throwUnknownField.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The seen mask goes to the checking constructor, which raises missing-field errors
            // and applies defaults. For example, decoding every element except thumb gives seen
            // 0x7FF; masked with 1023 that is 1023, so the check passes and thumb becomes null.
            return new Hero(seen, key, kind, title, genres, year, runtimeMin, rating, tags, synopsis, artwork, artworkSettled, thumb);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            // Bridge from the untyped interface method; an argument that is not a Hero fails at
            // the cast with ClassCastException.
            this.serialize(encoder, ((Hero)object));
        }

        public final void serialize(Encoder encoder, Hero hero) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = Hero.serializers;
            // Required elements 0 to 9 are always written, in descriptor order.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, hero.key);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer)lazySerializers[1].getValue(), hero.kind);
            compositeEncoder.encodeStringElement(serialDescriptor, 2, hero.title);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), hero.genres);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, hero.year);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, hero.runtimeMin);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, hero.rating);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, (KSerializer)lazySerializers[7].getValue(), hero.tags);
            compositeEncoder.encodeStringElement(serialDescriptor, 8, hero.synopsis);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 9, ArtworkRef.$serializer.INSTANCE, hero.artwork);
            // optional fields are written when they differ from their defaults or the format wants defaults
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || !hero.artworkSettled) {
                // The default for artworkSettled is true, so only a false value is written unless
                // defaults are requested; a decoder that finds it missing rebuilds true.
                compositeEncoder.encodeBooleanElement(serialDescriptor, 10, hero.artworkSettled);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || hero.thumb != null) {
                // thumb is skipped when null, which matches the null default the decoding
                // constructor applies.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, ArtworkRef.$serializer.INSTANCE, hero.thumb);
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

    public Hero(int seen, String key, MediaKind kind, String title, List genres, Integer year, Integer runtimeMin, Double rating, List tags, String synopsis, ArtworkRef artwork, boolean artworkSettled, ArtworkRef thumb) {
        ArtworkRef resolvedThumb;
        // each bit of seen marks a field read from the input; the first ten fields are required
        if(1023 != (seen & 1023)) {
            // Example: input missing year has seen 1007 (1023 minus 0x10), so the masked value is
            // not 1023 and the exception is raised with the seen mask, the required mask and the
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.genres = genres;
        this.year = year;
        this.runtimeMin = runtimeMin;
        this.rating = rating;
        this.tags = tags;
        this.synopsis = synopsis;
        this.artwork = artwork;
        // Bit 0x400 (element 10) absent means artworkSettled takes the default true and the passed
        // value is ignored.
        if((seen & 0x400) == 0) {
            this.artworkSettled = true;
        }
        else {
            this.artworkSettled = artworkSettled;
        }
        // Bit 0x800 (element 11) absent forces thumb to null regardless of the argument.
        if((seen & 0x800) == 0) {
            resolvedThumb = null;
        }
        else {
            resolvedThumb = thumb;
        }
        this.thumb = resolvedThumb;
    }

    /**
     * Stores every argument as given with no checks; copy and the mask constructor both route
     * through here.
     */
    public Hero(String key, MediaKind kind, String title, List genres, Integer year, Integer runtimeMin, Double rating, List tags, String synopsis, ArtworkRef artwork, boolean artworkSettled, ArtworkRef thumb) {
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.genres = genres;
        this.year = year;
        this.runtimeMin = runtimeMin;
        this.rating = rating;
        this.tags = tags;
        this.synopsis = synopsis;
        this.artwork = artwork;
        this.artworkSettled = artworkSettled;
        this.thumb = thumb;
    }

    public Hero(String key, MediaKind kind, String title, List genres, Integer year, Integer runtimeMin, Double rating, List tags, String synopsis, ArtworkRef artwork, ArtworkRef thumb, int mask) {
        // artworkSettled is always true here. When mask bit 0x800 is set the given thumb is
        // replaced by null, so mask 0x800 with a non-null thumb yields thumb null.
        this(key, kind, title, genres, year, runtimeMin, rating, tags, synopsis, artwork, true, (mask & 0x800) != 0 ? null : thumb);
    }

    // a set bit in mask keeps the current value instead of the given one
    public static Hero copy(Hero hero, List genres, boolean artworkSettled, int mask) {
        // Only genres (bit 8) and artworkSettled (bit 0x400) can change; every other field is
        // carried over from hero. Example: mask 8 keeps hero.genres and takes the given
        // artworkSettled.
        List genresValue = (mask & 8) != 0 ? hero.genres : genres;
        boolean artworkSettledValue = (mask & 0x400) != 0 ? hero.artworkSettled : artworkSettled;
        return new Hero(hero.key, hero.kind, hero.title, genresValue, hero.year, hero.runtimeMin, hero.rating, hero.tags, hero.synopsis, hero.artwork, artworkSettledValue, hero.thumb);
    }

    @Override
    public final boolean equals(Object object) {
        // Compares all twelve fields in declaration order. kind and artworkSettled are compared
        // with != and the rest through Intrinsics.areEqual, so hashCode must cover the same twelve
        // fields.
        if(this == object) {
            return true;
        }
        if(!(object instanceof Hero)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.key, ((Hero)object).key)) {
            return false;
        }
        if(this.kind != ((Hero)object).kind) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((Hero)object).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.genres, ((Hero)object).genres)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.year, ((Hero)object).year)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.runtimeMin, ((Hero)object).runtimeMin)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rating, ((Hero)object).rating)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.tags, ((Hero)object).tags)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.synopsis, ((Hero)object).synopsis)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.artwork, ((Hero)object).artwork)) {
            return false;
        }
        if(this.artworkSettled != ((Hero)object).artworkSettled) {
            return false;
        }
        return Intrinsics.areEqual(this.thumb, ((Hero)object).thumb);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31 (0x1F) through HashHelper. key,
        // kind and artwork are dereferenced directly, so they must be non-null here; year,
        // runtimeMin, rating and thumb contribute 0 when null.
        int result = HashHelper.hashList(HashHelper.hashString((this.kind.hashCode() + this.key.hashCode() * 0x1F) * 0x1F, 0x1F, this.title), 0x1F, this.genres);
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 0x1F;
        result = (result + (this.runtimeMin == null ? 0 : this.runtimeMin.hashCode())) * 0x1F;
        result = HashHelper.hashString(HashHelper.hashList((result + (this.rating == null ? 0 : this.rating.hashCode())) * 0x1F, 0x1F, this.tags), 0x1F, this.synopsis);
        int combined = HashHelper.hashBoolean((this.artwork.hashCode() + result) * 0x1F, 0x1F, this.artworkSettled);
        ArtworkRef thumbRef = this.thumb;
        return combined + (thumbRef == null ? 0 : thumbRef.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; genres, tags, artwork and thumb print through
        // their own toString.
        return "Hero(key=" + this.key + ", kind=" + this.kind + ", title=" + this.title + ", genres=" + this.genres + ", year=" + this.year + ", runtimeMin=" + this.runtimeMin + ", rating=" + this.rating + ", tags=" + this.tags + ", synopsis=" + this.synopsis + ", artwork=" + this.artwork + ", artworkSettled=" + this.artworkSettled + ", thumb=" + this.thumb + ")";
    }
}
