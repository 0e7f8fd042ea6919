/*
 * Holds one media-server item record and converts it to and from a keyed structure through
 * kotlinx.serialization. Decoding runs through $serializer.deserialize, which reads elements in
 * any order and keeps each value in a local. It records every element it sees as a bit in an int
 * mask, then passes the mask and all 21 values to the masked constructor. That constructor fills
 * each absent element with null or an empty collection. Encoding in $serializer.serialize walks
 * the same element indices and leaves out values still equal to those defaults, unless the encoder
 * asks for defaults. The descriptor's element order, the mask bits, the childSerializers positions
 * and the static serializers array all share one index per field, so they must change together.
 */
package com.tordavex.core.mediaserver;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlin.collections.EmptyList;
import unnamed.SerializerInitializer;
import kotlin.collections.MapsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyThreadSafetyMode;
import unnamed.ExceptionUtils;

/**
 * Instances cannot change after construction. equals, hashCode and toString cover all 21 fields in
 * declaration order, so a new field must be added to each of them as well as to the constructor,
 * the descriptor and every serializer method.
 */
@Serializable
public final class ItemDto {
    public static final Companion Companion = new Companion();
    /**
     * One slot per descriptor element, indexed like the element list. Only slots 9, 10 and 11
     * (Genres, ProviderIds, ImageTags) hold Lazy holders, and their getValue() supplies the
     * collection serializers. Every other slot is null because those elements use a fixed
     * serializer named directly in childSerializers, deserialize and serialize.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 26)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 27)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 28)), null, null, null, null, null, null, null, null, null};
    /**
     * The only required element: the constructor raises the missing-field error when its bit is
     * absent, and serialize always writes it.
     */
    public final String id;
    public final String name;
    public final String type;
    public final String collectionType;
    public final Integer productionYear;
    public final Double communityRating;
    public final String officialRating;
    public final Long runTimeTicks;
    public final String overview;
    /**
     * When Genres is absent this holds EmptyList.instance rather than null, so after decoding it
     * can be iterated without a null check.
     */
    public final List genres;
    /**
     * Like imageTags below, this defaults to EmptyMap.instance when absent. The raw Map type says
     * nothing about its contents; those are decided by the serializer in slot 10 of serializers.
     */
    public final Map providerIds;
    public final Map imageTags;
    public final String dateCreated;
    public final String container;
    public final Integer width;
    public final Integer height;
    /**
     * Nested object read and written by UserDataDto.$serializer through the nullable variant; null
     * when UserData is absent or explicitly null.
     */
    public final UserDataDto userData;
    public final Integer indexNumber;
    public final Integer parentIndexNumber;
    public final String premiereDate;
    public final String seriesId;

    // Bit n of seenFields is set when field n was present in the input; absent fields get their defaults.
    public ItemDto(int seenFields, String id, String name, String type, String collectionType, Integer productionYear, Double communityRating, String officialRating, Long runTimeTicks, String overview, List genres, Map providerIds, Map imageTags, String dateCreated, String container, Integer width, Integer height, UserDataDto userData, Integer indexNumber, Integer parentIndexNumber, String premiereDate, String seriesId) {
        // Bit 0 marks Id and has no default. A mask with bit 0 clear, such as 6 (only Name and
        // Type seen), is reported through the missing-field error together with this type's
        // descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Assigned with no mask test because reaching this line means bit 0 was set.
        this.id = id;
        // Each remaining element follows the same pattern: if bit n is clear, the argument is
        // ignored and the default is stored. With a mask of 3 (Id and Name seen), name keeps its
        // argument, while type (bit 2 clear) becomes null even if a non-null value was passed.
        if ((seenFields & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seenFields & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seenFields & 8) == 0) {
            this.collectionType = null;
        } else {
            this.collectionType = collectionType;
        }
        if ((seenFields & 16) == 0) {
            this.productionYear = null;
        } else {
            this.productionYear = productionYear;
        }
        if ((seenFields & 32) == 0) {
            this.communityRating = null;
        } else {
            this.communityRating = communityRating;
        }
        if ((seenFields & 64) == 0) {
            this.officialRating = null;
        } else {
            this.officialRating = officialRating;
        }
        if ((seenFields & 128) == 0) {
            this.runTimeTicks = null;
        } else {
            this.runTimeTicks = runTimeTicks;
        }
        if ((seenFields & 256) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        // The three collection elements default to empty instances instead of null. serialize
        // compares against these same instances to decide what to omit, so a change to these
        // defaults has to be mirrored there.
        if ((seenFields & 512) == 0) {
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        if ((seenFields & 1024) == 0) {
            this.providerIds = MapsKt.emptyMap();
        } else {
            this.providerIds = providerIds;
        }
        if ((seenFields & 2048) == 0) {
            this.imageTags = MapsKt.emptyMap();
        } else {
            this.imageTags = imageTags;
        }
        if ((seenFields & 4096) == 0) {
            this.dateCreated = null;
        } else {
            this.dateCreated = dateCreated;
        }
        if ((seenFields & 8192) == 0) {
            this.container = null;
        } else {
            this.container = container;
        }
        if ((seenFields & 16384) == 0) {
            this.width = null;
        } else {
            this.width = width;
        }
        if ((seenFields & 32768) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        // From bit 16 upward the masks are 65536, 131072, 262144, 524288 and 1048576, each being 1
        // shifted left by the element index. Bit 20, for SeriesId, is the highest bit the mask
        // uses.
        if ((65536 & seenFields) == 0) {
            this.userData = null;
        } else {
            this.userData = userData;
        }
        if ((131072 & seenFields) == 0) {
            this.indexNumber = null;
        } else {
            this.indexNumber = indexNumber;
        }
        if ((262144 & seenFields) == 0) {
            this.parentIndexNumber = null;
        } else {
            this.parentIndexNumber = parentIndexNumber;
        }
        if ((524288 & seenFields) == 0) {
            this.premiereDate = null;
        } else {
            this.premiereDate = premiereDate;
        }
        if ((seenFields & 1048576) == 0) {
            this.seriesId = null;
        } else {
            this.seriesId = seriesId;
        }
    }

    /**
     * Every field takes part, including the collections through ObjectUtils.areEqual. An item
     * decoded with an optional element omitted and one decoded with that element explicitly null
     * both store null, so they compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemDto)) {
            return false;
        }
        ItemDto dto = (ItemDto) other;

        if (!Intrinsics.areEqual(id, dto.id)) return false;
        if (!Intrinsics.areEqual(name, dto.name)) return false;
        if (!Intrinsics.areEqual(type, dto.type)) return false;
        if (!Intrinsics.areEqual(collectionType, dto.collectionType)) return false;
        if (!Intrinsics.areEqual(productionYear, dto.productionYear)) return false;
        if (!Intrinsics.areEqual(communityRating, dto.communityRating)) return false;
        if (!Intrinsics.areEqual(officialRating, dto.officialRating)) return false;
        if (!Intrinsics.areEqual(runTimeTicks, dto.runTimeTicks)) return false;
        if (!Intrinsics.areEqual(overview, dto.overview)) return false;
        if (!Intrinsics.areEqual(genres, dto.genres)) return false;
        if (!Intrinsics.areEqual(providerIds, dto.providerIds)) return false;
        if (!Intrinsics.areEqual(imageTags, dto.imageTags)) return false;
        if (!Intrinsics.areEqual(dateCreated, dto.dateCreated)) return false;
        if (!Intrinsics.areEqual(container, dto.container)) return false;
        if (!Intrinsics.areEqual(width, dto.width)) return false;
        if (!Intrinsics.areEqual(height, dto.height)) return false;
        if (!Intrinsics.areEqual(userData, dto.userData)) return false;
        if (!Intrinsics.areEqual(indexNumber, dto.indexNumber)) return false;
        if (!Intrinsics.areEqual(parentIndexNumber, dto.parentIndexNumber)) return false;
        if (!Intrinsics.areEqual(premiereDate, dto.premiereDate)) return false;
        if (!Intrinsics.areEqual(seriesId, dto.seriesId)) return false;

        return true;
    }

    /**
     * Folds the fields in declaration order as result = (result + h) * 31, where h is the field's
     * hash or 0 for null; the final field is added without the last multiply. If id hashes to 1
     * and name is null, the first two steps give 1 * 31 = 31 and then (31 + 0) * 31 = 961.
     */
    @Override
    public final int hashCode() {
        // id is hashed without a null check. It is the required element and is decoded with
        // decodeStringElement rather than a nullable decode.
        int result = id.hashCode() * 31;

        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;

        String type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;

        String collectionType = this.collectionType;
        result = (result + (collectionType == null ? 0 : collectionType.hashCode())) * 31;

        Integer productionYear = this.productionYear;
        result = (result + (productionYear == null ? 0 : productionYear.hashCode())) * 31;

        Double communityRating = this.communityRating;
        result = (result + (communityRating == null ? 0 : communityRating.hashCode())) * 31;

        String officialRating = this.officialRating;
        result = (result + (officialRating == null ? 0 : officialRating.hashCode())) * 31;

        Long runTimeTicks = this.runTimeTicks;
        result = (result + (runTimeTicks == null ? 0 : runTimeTicks.hashCode())) * 31;

        String overview = this.overview;
        result = (result + (overview == null ? 0 : overview.hashCode())) * 31;

        // The three collection fields are folded in through HashHelper with the same multiplier 31
        // instead of the inline pattern. Absent ones hold the empty defaults rather than null.
        result = HashHelper.combineHash(result, 31, genres);
        result = HashHelper.combineValueHash(providerIds, result, 31);
        result = HashHelper.combineValueHash(imageTags, result, 31);

        String dateCreated = this.dateCreated;
        result = (result + (dateCreated == null ? 0 : dateCreated.hashCode())) * 31;

        String container = this.container;
        result = (result + (container == null ? 0 : container.hashCode())) * 31;

        Integer width = this.width;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;

        Integer height = this.height;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;

        UserDataDto userData = this.userData;
        result = (result + (userData == null ? 0 : userData.hashCode())) * 31;

        Integer indexNumber = this.indexNumber;
        result = (result + (indexNumber == null ? 0 : indexNumber.hashCode())) * 31;

        Integer parentIndexNumber = this.parentIndexNumber;
        result = (result + (parentIndexNumber == null ? 0 : parentIndexNumber.hashCode())) * 31;

        String premiereDate = this.premiereDate;
        result = (result + (premiereDate == null ? 0 : premiereDate.hashCode())) * 31;

        String seriesId = this.seriesId;
        // No trailing * 31 here, so seriesId's hash is the last addend of the result.
        result = (result + (seriesId == null ? 0 : seriesId.hashCode()));

        return result;
    }

    @Override
    public final String toString() {
        // Output has the form ItemDto(id=…, name=…, …, seriesId=…) and lists all 21 fields in
        // declaration order. The labels passed to the ExceptionUtils calls continue the same
        // sequence as the append calls between them.
        StringBuilder sb = ExceptionUtils.newBuilder("ItemDto(id=", id, ", name=", name, ", type=");
        ExceptionUtils.appendParts(sb, type, ", collectionType=", collectionType, ", productionYear=");
        sb.append(productionYear);
        sb.append(", communityRating=");
        sb.append(communityRating);
        sb.append(", officialRating=");
        sb.append(officialRating);
        sb.append(", runTimeTicks=");
        sb.append(runTimeTicks);
        sb.append(", overview=");
        sb.append(overview);
        sb.append(", genres=");
        sb.append(genres);
        sb.append(", providerIds=");
        sb.append(providerIds);
        sb.append(", imageTags=");
        sb.append(imageTags);
        sb.append(", dateCreated=");
        ExceptionUtils.appendParts(sb, dateCreated, ", container=", container, ", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", userData=");
        sb.append(userData);
        sb.append(", indexNumber=");
        sb.append(indexNumber);
        sb.append(", parentIndexNumber=");
        sb.append(parentIndexNumber);
        sb.append(", premiereDate=");
        sb.append(premiereDate);
        sb.append(", seriesId=");
        return ExceptionUtils.appendAndBuild(sb, seriesId, ")");
    }

    /**
     * Serializer with no mutable state of its own: the static block builds INSTANCE and the
     * descriptor once, and every method reads that shared descriptor and the outer serializers
     * array.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Returned by getDescriptor and passed to every begin, decode, encode and end call, so all
         * of them agree on element indices.
         */
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares 21 elements. The order of the addElement calls below fixes each element's
            // index, which is what decodeElementIndex returns and what the constructor's mask bits
            // and the encode calls use.
            PluginGeneratedSerialDescriptor abstractSerialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.ItemDto", serializer, 21);

            // The flag is false only for Id, the element without a default, and true for the
            // twenty elements the constructor can fill itself. Keys are capitalized (Id,
            // RunTimeTicks and so on), so input must use these names rather than the Java field
            // names.
            abstractSerialDescriptor.addElement("Id", false);
            abstractSerialDescriptor.addElement("Name", true);
            abstractSerialDescriptor.addElement("Type", true);
            abstractSerialDescriptor.addElement("CollectionType", true);
            abstractSerialDescriptor.addElement("ProductionYear", true);
            abstractSerialDescriptor.addElement("CommunityRating", true);
            abstractSerialDescriptor.addElement("OfficialRating", true);
            abstractSerialDescriptor.addElement("RunTimeTicks", true);
            abstractSerialDescriptor.addElement("Overview", true);
            abstractSerialDescriptor.addElement("Genres", true);
            abstractSerialDescriptor.addElement("ProviderIds", true);
            abstractSerialDescriptor.addElement("ImageTags", true);
            abstractSerialDescriptor.addElement("DateCreated", true);
            abstractSerialDescriptor.addElement("Container", true);
            abstractSerialDescriptor.addElement("Width", true);
            abstractSerialDescriptor.addElement("Height", true);
            abstractSerialDescriptor.addElement("UserData", true);
            abstractSerialDescriptor.addElement("IndexNumber", true);
            abstractSerialDescriptor.addElement("ParentIndexNumber", true);
            abstractSerialDescriptor.addElement("PremiereDate", true);
            abstractSerialDescriptor.addElement("SeriesId", true);

            descriptor = abstractSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element in descriptor order. The scalar optionals are wrapped
         * with MediaGuideUtils.nullable, but Id and the three collections at positions 9 to 11 are
         * not, matching the non-nullable decode and encode calls used for them.
         */
        @Override
        public final KSerializer[] childSerializers() {
            // Only slots 9 to 11 of this array are read here; the rest are null.
            Lazy[] typeSerial = ItemDto.serializers;

            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) typeSerial[9].getValue(), (KSerializer) typeSerial[10].getValue(), (KSerializer) typeSerial[11].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UserDataDto.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        /**
         * Reads elements until decodeElementIndex returns -1, storing each value in a local and
         * setting its bit in fieldIndex. Absent elements keep their null locals, and the
         * constructor replaces them with defaults. For input holding Id, Name and Genres,
         * fieldIndex ends as 1 | 2 | 512 = 515, so providerIds and imageTags become
         * EmptyMap.instance.
         */
        @Override
        public final ItemDto deserialize(Decoder decoder) {
            Lazy[] typeSerial;
            // Throws NullPointerException when decoder is null, before any structure is opened.
            decoder.getClass();
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            typeSerial = ItemDto.serializers;

            String id = null;
            String name = null;
            String type = null;
            String collectionType = null;
            Integer productionYear = null;
            Double communityRating = null;
            String officialRating = null;
            Long runTimeTicks = null;
            String overview = null;
            List genres = null;
            Map providerIds = null;
            Map imageTags = null;
            String dateCreated = null;
            String container = null;
            Integer width = null;
            Integer height = null;
            UserDataDto userData = null;
            Integer indexNumber = null;
            Integer parentIndexNumber = null;
            String premiereDate = null;
            String seriesId = null;

            // fieldBit keeps the bit of the last element read and is OR-ed into fieldIndex after
            // every pass, including the Id pass and the end-of-input pass. OR-ing a bit that is
            // already set changes nothing, so the mask stays correct.
            boolean shouldContinue = true;
            int fieldIndex = 0;
            int fieldBit = 0;

            while (shouldContinue) {
                // Returns a position in the descriptor, not a key; -1 signals the end of the
                // structure.
                int element = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (element) {
                    case -1:
                        shouldContinue = false;
                        break;

                    case 0: {
                        // Id sets its bit directly and leaves fieldBit unchanged, so the shared OR
                        // after the switch only repeats a bit set earlier (or 0 if nothing came
                        // before).
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        fieldIndex |= 1;
                        break;
                    }
                    case 1: {
                        // The current local is passed as the previous value, so if the same key
                        // occurs again the decoder receives the value read before it.
                        name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                        fieldBit = 2;
                        break;
                    }
                    case 2: {
                        type = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, type);
                        fieldBit = 4;
                        break;
                    }
                    case 3: {
                        collectionType = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, collectionType);
                        fieldBit = 8;
                        break;
                    }
                    case 4: {
                        productionYear = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, productionYear);
                        fieldBit = 16;
                        break;
                    }
                    case 5: {
                        communityRating = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, communityRating);
                        fieldBit = 32;
                        break;
                    }
                    case 6: {
                        officialRating = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, officialRating);
                        fieldBit = 64;
                        break;
                    }
                    case 7: {
                        runTimeTicks = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, runTimeTicks);
                        fieldBit = 128;
                        break;
                    }
                    case 8: {
                        overview = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, overview);
                        fieldBit = 256;
                        break;
                    }
                    case 9: {
                        // Genres, ProviderIds and ImageTags use decodeSerializableElement with the
                        // serializers held in slots 9 to 11, not the nullable variant used for the
                        // scalar elements.
                        genres = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 9, (KSerializer) typeSerial[9].getValue(), genres);
                        fieldBit = 512;
                        break;
                    }
                    case 10: {
                        providerIds = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 10, (KSerializer) typeSerial[10].getValue(), providerIds);
                        fieldBit = 1024;
                        break;
                    }
                    case 11: {
                        imageTags = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 11, (KSerializer) typeSerial[11].getValue(), imageTags);
                        fieldBit = 2048;
                        break;
                    }
                    case 12: {
                        dateCreated = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, dateCreated);
                        fieldBit = 4096;
                        break;
                    }
                    case 13: {
                        container = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, container);
                        fieldBit = 8192;
                        break;
                    }
                    case 14: {
                        width = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, IntSerializer.INSTANCE, width);
                        fieldBit = 16384;
                        break;
                    }
                    case 15: {
                        height = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, IntSerializer.INSTANCE, height);
                        fieldBit = 32768;
                        break;
                    }
                    case 16: {
                        userData = (UserDataDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, UserDataDto.$serializer.INSTANCE, userData);
                        fieldBit = 65536;
                        break;
                    }
                    case 17: {
                        indexNumber = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, IntSerializer.INSTANCE, indexNumber);
                        fieldBit = 131072;
                        break;
                    }
                    case 18: {
                        parentIndexNumber = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 18, IntSerializer.INSTANCE, parentIndexNumber);
                        fieldBit = 262144;
                        break;
                    }
                    case 19: {
                        premiereDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, premiereDate);
                        fieldBit = 524288;
                        break;
                    }
                    case 20: {
                        seriesId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, seriesId);
                        fieldBit = 1048576;
                        break;
                    }
                    default:
                        // An index outside 0 to 20 is reported through CodecModuleFactory as an
                        // unknown field.
                        throw new UnknownFieldException(element);
                }
                fieldIndex |= fieldBit;
            }

            // The structure is closed before construction. The missing-Id check happens in the
            // constructor, so it runs only after all input for this object has been consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new ItemDto(fieldIndex, id, name, type, collectionType, productionYear, communityRating, officialRating, runTimeTicks, overview, genres, providerIds, imageTags, dateCreated, container, width, height, userData, indexNumber, parentIndexNumber, premiereDate, seriesId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes Id every time, then each optional element only when shouldEncodeDefaults is true
         * or the value differs from the constructor default (null, or the shared empty list or
         * map). With defaults off, an item holding only an id and one genre writes just Id and
         * Genres. Decoding that output rebuilds an equal object, because the skipped fields get
         * the same defaults back.
         */
        public final void serialize(Encoder encoder, ItemDto value) {
            encoder.getClass();
            // Throws NullPointerException for a null value before the structure is opened.
            value.getClass();

            SerialDescriptor serialDescriptor = $serializer.descriptor;
            // Every element write goes through compositeEncoder, and endStructure closes it after
            // the last element.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] typeSerial = ItemDto.serializers;

            String id = value.id;
            String name = value.name;
            String type = value.type;
            String collectionType = value.collectionType;
            Integer productionYear = value.productionYear;
            Double communityRating = value.communityRating;
            String officialRating = value.officialRating;
            Long runTimeTicks = value.runTimeTicks;
            String overview = value.overview;
            List genres = value.genres;
            Map providerIds = value.providerIds;
            Map imageTags = value.imageTags;
            String dateCreated = value.dateCreated;
            String container = value.container;
            Integer width = value.width;
            Integer height = value.height;
            UserDataDto userData = value.userData;
            Integer indexNumber = value.indexNumber;
            Integer parentIndexNumber = value.parentIndexNumber;
            String premiereDate = value.premiereDate;
            String seriesId = value.seriesId;

            // Written with encodeStringElement and never skipped, matching Id's required flag in
            // the descriptor.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, id);

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || name != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || type != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, type);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || collectionType != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, collectionType);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || productionYear != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, productionYear);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || communityRating != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, communityRating);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || officialRating != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, officialRating);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || runTimeTicks != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, runTimeTicks);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || overview != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, overview);
            }
            // Collections are compared with ObjectUtils.areEqual against EmptyList.instance and
            // EmptyMap.instance, the same objects the constructor stores as defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(genres, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 9, (KSerializer) typeSerial[9].getValue(), genres);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(providerIds, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 10, (KSerializer) typeSerial[10].getValue(), providerIds);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(imageTags, MapsKt.emptyMap())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 11, (KSerializer) typeSerial[11].getValue(), imageTags);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || dateCreated != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, dateCreated);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || container != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, container);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || width != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, IntSerializer.INSTANCE, width);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || height != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, IntSerializer.INSTANCE, height);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || userData != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, UserDataDto.$serializer.INSTANCE, userData);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || indexNumber != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 17, IntSerializer.INSTANCE, indexNumber);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || parentIndexNumber != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 18, IntSerializer.INSTANCE, parentIndexNumber);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || premiereDate != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, premiereDate);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) || seriesId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, seriesId);
            }

            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * ItemDto has no type parameters, so no serializers are returned for them.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped entry point; the cast throws ClassCastException if obj is not an ItemDto.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ItemDto) obj);
        }
    }

    /**
     * serializer() hands out the single $serializer.INSTANCE, so every caller shares one
     * descriptor.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
