/*
 * Records a user's state for one item: playback position in ticks, a played flag, the last played
 * date as a string and a favorite flag. These are encoded under "PlaybackPositionTicks", "Played",
 * "LastPlayedDate" and "IsFavorite". All four elements are optional, with defaults 0, false, null
 * and false. deserialize collects the present elements into a bitmask, and the bitmask constructor
 * fills in defaults for the absent ones. serialize writes an element only when it differs from its
 * default or y reports true, so an all-default entry can encode as an empty structure and decode
 * back equal.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import unnamed.HashHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;

@Serializable
public final class UserDataDto {
    public final long playbackPositionTicks;

    public final boolean played;

    /**
     * Kept as the raw string from the input, with no date parsing here; null means absent or
     * explicitly null.
     */
    public final String lastPlayedDate;

    public final boolean isFavorite;

    /**
     * Primitive fields are compared with != and the date through ObjectUtils.areEqual, so two
     * entries with null dates match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserDataDto)) {
            return false;
        }
        UserDataDto userDataDto = (UserDataDto) other;
        if (this.playbackPositionTicks != userDataDto.playbackPositionTicks) {
            return false;
        }
        if (this.played != userDataDto.played) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastPlayedDate, userDataDto.lastPlayedDate)) {
            return false;
        }
        if (this.isFavorite != userDataDto.isFavorite) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(playbackPositionTicks) * 31 and folds in played through
        // HashHelper. It then adds the date's hash, or 0 for null, multiplies by 31 and adds
        // Boolean.hashCode(isFavorite), which is 1231 for true and 1237 for false.
        int hashCode = HashHelper.combineBoolean(Long.hashCode(this.playbackPositionTicks) * 31, 31, this.played);
        String lastPlayedDate = this.lastPlayedDate;
        int result = (hashCode + (lastPlayedDate == null ? 0 : lastPlayedDate.hashCode())) * 31;
        return Boolean.hashCode(this.isFavorite) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserDataDto(playbackPositionTicks=");
        sb.append(this.playbackPositionTicks);
        sb.append(", played=");
        sb.append(this.played);
        sb.append(", lastPlayedDate=");
        sb.append(this.lastPlayedDate);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // Index order fixes the bits 1, 2, 4 and 8; every element is flagged true, matching a
            // constructor that requires none.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.UserDataDto", INSTANCE, 4);
            generatedDescriptor.addElement("PlaybackPositionTicks", true);
            generatedDescriptor.addElement("Played", true);
            generatedDescriptor.addElement("LastPlayedDate", true);
            generatedDescriptor.addElement("IsFavorite", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Only index 2 is wrapped as nullable, matching the String field; the long and boolean
            // elements use plain serializers.
            return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final UserDataDto deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            int seen = 0;
            // These starting values happen to equal the defaults, but the defaults that count are
            // the constructor's literals and the matching conditions in serialize. Changing one
            // without the other would break round trips.
            long playbackPositionTicks = 0;
            boolean played = false;
            String lastPlayedDate = null;
            boolean isFavorite = false;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Other known indices decode with the matching primitive or
                // nullable decoder and set bit 1 << index, and a repeat overwrites the earlier
                // value.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    // Indices above 3 reach the unknown-field helper; the null
                                    // return runs only if that helper returns.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                isFavorite = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                                seen |= 8;
                            } else {
                                // The current local is passed along with StringSerializer, so a
                                // repeated "LastPlayedDate" is decoded with the earlier value at
                                // hand.
                                lastPlayedDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lastPlayedDate);
                                seen |= 4;
                            }
                        } else {
                            played = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        playbackPositionTicks = beginStructure.decodeLongElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Example: input holding only "IsFavorite" = true gives seen = 8, so the entry has
            // position 0, played false, no date and isFavorite true.
            return new UserDataDto(seen, playbackPositionTicks, played, lastPlayedDate, isFavorite);
        }

        public final void serialize(Encoder encoder, UserDataDto value) {
            boolean isFavorite = value.isFavorite;
            String lastPlayedDate = value.lastPlayedDate;
            boolean played = value.played;
            long playbackPositionTicks = value.playbackPositionTicks;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Each condition mirrors a constructor default: the position is written when non-zero,
            // played and isFavorite when true, and the date when non-null. y returning true forces
            // all four out.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || playbackPositionTicks != 0) {
                beginStructure.encodeLongElement(serialDescriptor, 0, playbackPositionTicks);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || played) {
                beginStructure.encodeBooleanElement(serialDescriptor, 1, played);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || lastPlayedDate != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lastPlayedDate);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || isFavorite) {
                beginStructure.encodeBooleanElement(serialDescriptor, 3, isFavorite);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UserDataDto) value);
        }
    }

    /**
     * No mask is checked, so an empty structure yields seen = 0 and an entry holding only
     * defaults.
     */
    public UserDataDto(int seen, long playbackPositionTicks, boolean played, String lastPlayedDate, boolean isFavorite) {
        // Every element is optional; a cleared bit means the default value is used.
        this.playbackPositionTicks = (seen & 1) == 0 ? 0L : playbackPositionTicks;
        if ((seen & 2) == 0) {
            this.played = false;
        } else {
            this.played = played;
        }
        if ((seen & 4) == 0) {
            this.lastPlayedDate = null;
        } else {
            this.lastPlayedDate = lastPlayedDate;
        }
        if ((seen & 8) == 0) {
            this.isFavorite = false;
            return;
        }
        this.isFavorite = isFavorite;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
