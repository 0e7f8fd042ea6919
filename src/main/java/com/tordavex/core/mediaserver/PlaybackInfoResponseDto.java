/*
 * Carries the media server's reply to a playback-info request: a list of media sources, an
 * optional session id and an optional error code. Objects are built only through the mask
 * constructor, which the nested $serializer calls after decoding. Every element is optional, so an
 * empty input yields an empty list and two nulls. The list's serializer is created lazily and
 * shared through a static array used by both decoding and encoding.
 */
package com.tordavex.core.mediaserver;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.AppUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PlaybackInfoResponseDto {
   /** Kotlin callers' {@code PlaybackInfoResponseDto.serializer()}: the generated serializer, typed. */
   @SuppressWarnings("unchecked")
   public static KSerializer<PlaybackInfoResponseDto> serializer() {
      return (KSerializer<PlaybackInfoResponseDto>) (KSerializer<?>) PlaybackInfoResponseDto.$serializer.INSTANCE;
   }
   public static final PlaybackInfoResponseDto.Companion Companion = new PlaybackInfoResponseDto.Companion();
   public final List<MediaSourceDto> mediaSources;
   public final String playSessionId;
   public final String errorCode;
   /**
    * One slot per element; only slot 0 holds a serializer, for mediaSources, while the two string
    * elements use StringSerializer directly and leave their slots null.
    */
   public static final Lazy[] serializers;

   // Used by the serializer; each bit of seen1 marks a decoded field, missing ones get their defaults.
   public PlaybackInfoResponseDto(int seen1, String playSessionId, String errorCode, List mediaSources) {
      // Bit 1 is mediaSources; when absent it becomes EmptyList.INSTANCE rather than null, so
      // callers can always iterate it.
      if ((seen1 & 1) == 0) {
         this.mediaSources = EmptyList.INSTANCE;
      } else {
         this.mediaSources = mediaSources;
      }

      if ((seen1 & 2) == 0) {
         this.playSessionId = null;
      } else {
         this.playSessionId = playSessionId;
      }

      if ((seen1 & 4) == 0) {
         this.errorCode = null;
      } else {
         this.errorCode = errorCode;
      }

   }

   static {
      kotlin.jvm.functions.Function0 provider = () -> new ArrayListSerializer(MediaSourceDto.$serializer.INSTANCE);
      // The list serializer is built by UiUtils.lazy from the provider on first getValue, not when
      // the class loads.
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider), null, null};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlaybackInfoResponseDto)) {
         return false;
      }
      PlaybackInfoResponseDto dto = (PlaybackInfoResponseDto)other;
      if (!Intrinsics.areEqual(this.mediaSources, dto.mediaSources)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.playSessionId, dto.playSessionId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.errorCode, dto.errorCode)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // mediaSources is hashed directly, since it never holds null, while the two strings
      // contribute 0 when null. Example: with both strings null the hash is
      // mediaSources.hashCode() * 31 * 31.
      int result = this.mediaSources.hashCode() * 31;
      String playSessionId = this.playSessionId;
      int combined = (result + (playSessionId == null ? 0 : playSessionId.hashCode())) * 31;
      String errorCode = this.errorCode;
      return combined + (errorCode != null ? errorCode.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // AppUtils.appendAndBuild appends errorCode and the closing parenthesis and returns the
      // finished string.
      return AppUtils.appendAndBuild(new StringBuilder("PlaybackInfoResponseDto(mediaSources=").append(this.mediaSources).append(", playSessionId=").append(this.playSessionId).append(", errorCode="), this.errorCode, ")");
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PlaybackInfoResponseDto.$serializer INSTANCE = new PlaybackInfoResponseDto.$serializer();
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (PlaybackInfoResponseDto)value);
      }

      @Override
      public final PlaybackInfoResponseDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // Stays null unless a MediaSources element arrives; the constructor swaps in the empty
         // list when bit 1 is unset.
         List mediaSources = null;
         int set = 0;
         String playSessionId = null;
         String errorCode = null;

         while(true) {
            boolean reading = true;
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Reads the list through the lazy serializer in slot 0, which is created at this
               // point if it has not been used yet.
               mediaSources = (List)input.decodeSerializableElement(descriptor, index, (KSerializer)PlaybackInfoResponseDto.serializers[0].getValue(), mediaSources);
               set |= 1;
               break;
            case 1:
               // Nullable decoding lets an explicit null on the wire be stored as null while still
               // setting bit 2, which yields the same object as leaving the key out.
               playSessionId = (String)input.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, playSessionId);
               set |= 2;
               break;
            case 2:
               errorCode = (String)input.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, errorCode);
               set |= 4;
               break;
            default:
               throw new UnknownFieldException(index);
            }

            if (!reading) {
               input.endStructure(descriptor);
               // Arguments follow the constructor's order, with the list last.
               return new PlaybackInfoResponseDto(set, playSessionId, errorCode, mediaSources);
            }
         }
      }

      public final void serialize(Encoder encoder, PlaybackInfoResponseDto value) {
         String errorCode = value.errorCode;
         String playSessionId = value.playSessionId;
         List mediaSources = value.mediaSources;
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Fields equal to their defaults are written only when the format asks for defaults.
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(mediaSources, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 0, (KSerializer)PlaybackInfoResponseDto.serializers[0].getValue(), mediaSources);
         }
         if (output.shouldEncodeElementDefault(descriptor, 1) || playSessionId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, playSessionId);
         }
         if (output.shouldEncodeElementDefault(descriptor, 2) || errorCode != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, errorCode);
         }
         output.endStructure(descriptor);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Order matches the element indices; both strings are wrapped with
         // MediaGuideUtils.nullable because they may hold null.
         return new KSerializer[]{(KSerializer)PlaybackInfoResponseDto.serializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      private $serializer() {
      }

      static {
         // Three elements, all marked optional, which is why the mask constructor never reports
         // missing fields.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PlaybackInfoResponseDto", INSTANCE, 3);
         builder.addElement("MediaSources", true);
         builder.addElement("PlaySessionId", true);
         builder.addElement("ErrorCode", true);
         descriptor = builder;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return PlaybackInfoResponseDto.$serializer.INSTANCE;
      }
   }
}
