/*
 * Describes one playback progress report sent to the media server: which item and media source are
 * playing, the session, the position in ticks, pause state and play method. Callers use the
 * seven-argument constructor, which always sets canSeek to true. The nested $serializer decodes
 * elements into locals, records each in a bit mask and passes both to the mask constructor. That
 * constructor requires five elements and defaults the other three. Encoding leaves out the
 * optional elements while they hold their default values.
 */
package com.tordavex.core.mediaserver;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.AppUtils;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PlaybackReportDto {
   /** Kotlin callers' {@code PlaybackReportDto.serializer()}: the generated serializer, typed. */
   @SuppressWarnings("unchecked")
   public static KSerializer<PlaybackReportDto> serializer() {
      return (KSerializer<PlaybackReportDto>) (KSerializer<?>) PlaybackReportDto.$serializer.INSTANCE;
   }
   public static final PlaybackReportDto.Companion Companion = new PlaybackReportDto.Companion();
   public final String itemId;
   public final String mediaSourceId;
   public final String playSessionId;
   public final long positionTicks;
   public final boolean isPaused;
   public final boolean canSeek;
   public final String playMethod;
   public final String eventName;

   /**
    * canSeek is not a parameter and is always true here; isPaused and eventName are taken from the
    * caller even though decoding treats them as optional.
    */
   public PlaybackReportDto(String itemId, String mediaSourceId, String playSessionId, long positionTicks, boolean isPaused, String playMethod, String eventName) {
      this.itemId = itemId;
      this.mediaSourceId = mediaSourceId;
      this.playSessionId = playSessionId;
      this.positionTicks = positionTicks;
      this.isPaused = isPaused;
      this.canSeek = true;
      this.playMethod = playMethod;
      this.eventName = eventName;
   }

   // Used by the serializer; each bit of seen1 marks a decoded field, missing optional ones get their defaults.
   public PlaybackReportDto(int seen1, String itemId, String mediaSourceId, String playSessionId, long positionTicks, boolean isPaused, boolean canSeek, String playMethod, String eventName) {
      // 79 is 1+2+4+8+64, the bits of itemId, mediaSourceId, playSessionId, positionTicks and
      // playMethod. Example: input lacking PlayMethod gives at most 1+2+4+8+16+32+128 = 191, and
      // 191 & 79 = 15 ≠ 79, so the missing fields are reported.
      if ((seen1 & 79) != 79) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 79, PlaybackReportDto.$serializer.INSTANCE.getDescriptor());
         throw (RuntimeException)null;
      } else {
         this.itemId = itemId;
         this.mediaSourceId = mediaSourceId;
         this.playSessionId = playSessionId;
         this.positionTicks = positionTicks;
         // Bit 16 is isPaused (default false) and bit 32 is canSeek (default true); these must
         // match the values the serializer skips.
         if ((seen1 & 16) == 0) {
            this.isPaused = false;
         } else {
            this.isPaused = isPaused;
         }

         if ((seen1 & 32) == 0) {
            this.canSeek = true;
         } else {
            this.canSeek = canSeek;
         }

         // playMethod is required by the mask, so it is assigned without a bit test, like the
         // first four fields.
         this.playMethod = playMethod;
         // Bit 128 is eventName; when absent it becomes null, which is also the value the
         // serializer omits.
         if ((seen1 & 128) == 0) {
            this.eventName = null;
         } else {
            this.eventName = eventName;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlaybackReportDto)) {
         return false;
      }
      PlaybackReportDto dto = (PlaybackReportDto)other;
      if (!Intrinsics.areEqual(this.itemId, dto.itemId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.mediaSourceId, dto.mediaSourceId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.playSessionId, dto.playSessionId)) {
         return false;
      }
      if (this.positionTicks != dto.positionTicks) {
         return false;
      }
      if (this.isPaused != dto.isPaused) {
         return false;
      }
      if (this.canSeek != dto.canSeek) {
         return false;
      }
      if (!Intrinsics.areEqual(this.playMethod, dto.playMethod)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.eventName, dto.eventName)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // itemId is hashed directly, so it must be non-null, which holds for decoded objects since
      // it is read as a non-nullable string; playSessionId and eventName are checked for null and
      // contribute 0 when absent.
      int result = HashHelper.combineString(this.itemId.hashCode() * 31, 31, this.mediaSourceId);
      String playSessionId = this.playSessionId;
      // Folds the fields in equals order with multiplier 31 so equal reports give equal hashes.
      int combined = HashHelper.combineString(HashHelper.combineBoolean(HashHelper.combineBoolean(AppUtils.combineLong((result + (playSessionId == null ? 0 : playSessionId.hashCode())) * 31, 31, this.positionTicks), 31, this.isPaused), 31, this.canSeek), 31, this.playMethod);
      String eventName = this.eventName;
      return combined + (eventName != null ? eventName.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // AppUtils.startBuilder lays down the first labels and values; the remaining fields are
      // appended in declaration order.
      StringBuilder builder = AppUtils.startBuilder("PlaybackReportDto(itemId=", this.itemId, ", mediaSourceId=", this.mediaSourceId, ", playSessionId=");
      builder.append(this.playSessionId);
      builder.append(", positionTicks=");
      builder.append(this.positionTicks);
      builder.append(", isPaused=");
      builder.append(this.isPaused);
      builder.append(", canSeek=");
      builder.append(this.canSeek);
      AppUtils.appendStrings(builder, ", playMethod=", this.playMethod, ", eventName=", this.eventName);
      return builder.append(")").toString();
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlaybackReportDto.$serializer INSTANCE = new PlaybackReportDto.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (PlaybackReportDto)value);
      }

      @Override
      public final PlaybackReportDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         String itemId = null;
         String mediaSourceId = null;
         String playSessionId = null;
         long positionTicks = 0L;
         boolean isPaused = false;
         boolean canSeek = false;
         String playMethod = null;
         String eventName = null;
         // Collects one bit per decoded element index and becomes seen1 for the mask constructor.
         int set = 0;

         while(true) {
            boolean reading = true;
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case 0:
               itemId = input.decodeStringElement(descriptor, index);
               set |= 1;
               break;
            case 1:
               mediaSourceId = input.decodeStringElement(descriptor, index);
               set |= 2;
               break;
            case 2:
               // playSessionId is required but nullable: an explicit null sets bit 4 and passes
               // the mask check, whereas an absent key does not.
               playSessionId = (String)input.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, playSessionId);
               set |= 4;
               break;
            case 3:
               positionTicks = input.decodeLongElement(descriptor, index);
               set |= 8;
               break;
            case 4:
               isPaused = input.decodeBooleanElement(descriptor, index);
               set |= 16;
               break;
            case 5:
               canSeek = input.decodeBooleanElement(descriptor, index);
               set |= 32;
               break;
            case 6:
               playMethod = input.decodeStringElement(descriptor, index);
               set |= 64;
               break;
            case 7:
               eventName = (String)input.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, eventName);
               set |= 128;
               break;
            case -1:
               reading = false;
               break;
            // Indices outside 0 to 7 go to ExceptionUtils.throwUnknownField and no report is
            // built.
            default:
               throw new UnknownFieldException(index);
            }

            if (!reading) {
               input.endStructure(descriptor);
               // Argument order follows the element indices, so a change in one must be matched in
               // the other.
               return new PlaybackReportDto(set, itemId, mediaSourceId, playSessionId, positionTicks, isPaused, canSeek, playMethod, eventName);
            }
         }
      }

      public final void serialize(Encoder encoder, PlaybackReportDto value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String itemId = value.itemId;
         String eventName = value.eventName;
         boolean canSeek = value.canSeek;
         boolean isPaused = value.isPaused;
         output.encodeStringElement(descriptor, 0, itemId);
         output.encodeStringElement(descriptor, 1, value.mediaSourceId);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Always written, even when null, because the element is required on decode and leaving
         // it out would fail the mask check.
         output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.playSessionId);
         output.encodeLongElement(descriptor, 3, value.positionTicks);
         // Fields equal to their defaults are written only when the format asks for defaults.
         if (output.shouldEncodeElementDefault(descriptor, 4) || isPaused) {
            output.encodeBooleanElement(descriptor, 4, isPaused);
         }
         if (output.shouldEncodeElementDefault(descriptor, 5) || !canSeek) {
            output.encodeBooleanElement(descriptor, 5, canSeek);
         }
         output.encodeStringElement(descriptor, 6, value.playMethod);
         // eventName is left out while null unless defaults are requested.
         if (output.shouldEncodeElementDefault(descriptor, 7) || eventName != null) {
            output.encodeNullableSerializableElement(descriptor, 7, stringSerializer, eventName);
         }
         output.endStructure(descriptor);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One serializer per element in index order; the two nullable strings, playSessionId and
         // eventName, are wrapped with MediaGuideUtils.nullable.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      private $serializer() {
      }

      static {
         // Element names are the wire keys. The optional flags mark IsPaused, CanSeek and
         // EventName, the three bits left out of mask 79.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PlaybackReportDto", INSTANCE, 8);
         builder.addElement("ItemId", false);
         builder.addElement("MediaSourceId", false);
         builder.addElement("PlaySessionId", false);
         builder.addElement("PositionTicks", false);
         builder.addElement("IsPaused", true);
         builder.addElement("CanSeek", true);
         builder.addElement("PlayMethod", false);
         builder.addElement("EventName", true);
         descriptor = builder;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return PlaybackReportDto.$serializer.INSTANCE;
      }
   }
}
