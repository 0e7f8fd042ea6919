/*
 * Holds the parameters of a playback-info request to the media server and converts them to and
 * from the wire format. Callers build it with the six-argument constructor, which fills the four
 * remaining flags with defaults. The nested $serializer decodes fields by index into local
 * variables and records each one in a bit mask. It then hands the values and the mask to the mask
 * constructor, which rejects input missing a required field and fills absent optional fields with
 * the same defaults. When encoding, optional fields are skipped while they still hold their
 * default value, so a decode after an encode rebuilds an equal object.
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
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PlaybackInfoRequestDto {
   /** Kotlin callers' {@code PlaybackInfoRequestDto.serializer()}: the generated serializer, typed. */
   @SuppressWarnings("unchecked")
   public static KSerializer<PlaybackInfoRequestDto> serializer() {
      return (KSerializer<PlaybackInfoRequestDto>) (KSerializer<?>) PlaybackInfoRequestDto.$serializer.INSTANCE;
   }
   /**
    * Single shared Companion, whose only job is to hand out the generated serializer singleton.
    */
   public static final PlaybackInfoRequestDto.Companion Companion = new PlaybackInfoRequestDto.Companion();
   public final String userId;
   public final DeviceProfileDto deviceProfile;
   public final long startTimeTicks;
   public final long maxStreamingBitrate;
   public final boolean enableDirectPlay;
   public final boolean enableDirectStream;
   public final boolean enableTranscoding;
   public final boolean allowVideoStreamCopy;
   public final boolean allowAudioStreamCopy;
   public final boolean autoOpenLiveStream;

   /**
    * Sets enableTranscoding, allowVideoStreamCopy and allowAudioStreamCopy to true and
    * autoOpenLiveStream to false. These are exactly the values the mask constructor uses for
    * absent fields, so an object built here equals one decoded from input that omits those four
    * keys.
    */
   public PlaybackInfoRequestDto(String userId, DeviceProfileDto deviceProfile, long startTimeTicks, long maxStreamingBitrate, boolean enableDirectPlay, boolean enableDirectStream) {
      this.userId = userId;
      this.deviceProfile = deviceProfile;
      this.startTimeTicks = startTimeTicks;
      this.maxStreamingBitrate = maxStreamingBitrate;
      this.enableDirectPlay = enableDirectPlay;
      this.enableDirectStream = enableDirectStream;
      this.enableTranscoding = true;
      this.allowVideoStreamCopy = true;
      this.allowAudioStreamCopy = true;
      this.autoOpenLiveStream = false;
   }

   // Used by the serializer; each bit of seen1 marks a decoded field, missing optional ones get their defaults.
   public PlaybackInfoRequestDto(int seen1, String userId, DeviceProfileDto deviceProfile, long startTimeTicks, long maxStreamingBitrate, boolean enableDirectPlay, boolean enableDirectStream, boolean enableTranscoding, boolean allowVideoStreamCopy, boolean allowAudioStreamCopy, boolean autoOpenLiveStream) {
      // 59 is 1+2+8+16+32, the bits of userId, deviceProfile, maxStreamingBitrate,
      // enableDirectPlay and enableDirectStream, the elements marked non-optional in the
      // descriptor. Example: input that lacks EnableDirectStream gives seen1 = 27, and 27 & 59 =
      // 27 ≠ 59, so ResultKt.throwMissingFields reports the gap against the descriptor.
      if ((seen1 & 59) != 59) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 59, PlaybackInfoRequestDto.$serializer.INSTANCE.getDescriptor());
         throw (RuntimeException)null;
      } else {
         this.userId = userId;
         this.deviceProfile = deviceProfile;
         // Bit 4 is startTimeTicks, the one optional long; when it was not decoded the value
         // becomes 0, which is also the value the serializer leaves out.
         if ((seen1 & 4) == 0) {
            this.startTimeTicks = 0L;
         } else {
            this.startTimeTicks = startTimeTicks;
         }

         this.maxStreamingBitrate = maxStreamingBitrate;
         this.enableDirectPlay = enableDirectPlay;
         this.enableDirectStream = enableDirectStream;
         // Bits 64, 128, 256 and 512 cover the four optional flags, in element order 6 to 9. Each
         // default here must stay identical to the value the serializer skips and to the
         // six-argument constructor, or a round trip would change the object.
         if ((seen1 & 64) == 0) {
            this.enableTranscoding = true;
         } else {
            this.enableTranscoding = enableTranscoding;
         }

         if ((seen1 & 128) == 0) {
            this.allowVideoStreamCopy = true;
         } else {
            this.allowVideoStreamCopy = allowVideoStreamCopy;
         }

         if ((seen1 & 256) == 0) {
            this.allowAudioStreamCopy = true;
         } else {
            this.allowAudioStreamCopy = allowAudioStreamCopy;
         }

         if ((seen1 & 512) == 0) {
            this.autoOpenLiveStream = false;
         } else {
            this.autoOpenLiveStream = autoOpenLiveStream;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlaybackInfoRequestDto)) {
         return false;
      }
      PlaybackInfoRequestDto dto = (PlaybackInfoRequestDto)other;
      if (!Intrinsics.areEqual(this.userId, dto.userId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.deviceProfile, dto.deviceProfile)) {
         return false;
      }
      if (this.startTimeTicks != dto.startTimeTicks) {
         return false;
      }
      if (this.maxStreamingBitrate != dto.maxStreamingBitrate) {
         return false;
      }
      if (this.enableDirectPlay != dto.enableDirectPlay) {
         return false;
      }
      if (this.enableDirectStream != dto.enableDirectStream) {
         return false;
      }
      if (this.enableTranscoding != dto.enableTranscoding) {
         return false;
      }
      if (this.allowVideoStreamCopy != dto.allowVideoStreamCopy) {
         return false;
      }
      if (this.allowAudioStreamCopy != dto.allowAudioStreamCopy) {
         return false;
      }
      return this.autoOpenLiveStream == dto.autoOpenLiveStream;
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on userId and deviceProfile without a null check, so both must be non-null
      // here; in decoded objects that holds because both are required elements read with
      // non-nullable decoders.
      int result = this.userId.hashCode() * 31;
      // Folds the remaining fields in the same order equals compares them, passing 31 as the
      // multiplier at each step, so objects that are equal produce equal hashes.
      int combined = HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean(HashHelper.combineBoolean(AppUtils.combineLong(AppUtils.combineLong((this.deviceProfile.hashCode() + result) * 31, 31, this.startTimeTicks), 31, this.maxStreamingBitrate), 31, this.enableDirectPlay), 31, this.enableDirectStream), 31, this.enableTranscoding), 31, this.allowVideoStreamCopy), 31, this.allowAudioStreamCopy);
      // The last field is added without a further multiply, which ends the chain.
      return Boolean.hashCode(this.autoOpenLiveStream) + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PlaybackInfoRequestDto(userId=");
      builder.append(this.userId);
      builder.append(", deviceProfile=");
      builder.append(this.deviceProfile);
      builder.append(", startTimeTicks=");
      builder.append(this.startTimeTicks);
      // The AppUtils and HashHelper helpers each append a value followed by the next label, so
      // each label passed as the last argument is the prefix for the value written by the
      // following call.
      AppUtils.appendLong(builder, ", maxStreamingBitrate=", this.maxStreamingBitrate, ", enableDirectPlay=");
      HashHelper.appendBooleans(builder, this.enableDirectPlay, ", enableDirectStream=", this.enableDirectStream, ", enableTranscoding=");
      HashHelper.appendBooleans(builder, this.enableTranscoding, ", allowVideoStreamCopy=", this.allowVideoStreamCopy, ", allowAudioStreamCopy=");
      return builder.append(this.allowAudioStreamCopy).append(", autoOpenLiveStream=").append(this.autoOpenLiveStream).append(")").toString();
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Stateless singleton; the private constructor keeps every caller on this instance.
       */
      public static final PlaybackInfoRequestDto.$serializer INSTANCE = new PlaybackInfoRequestDto.$serializer();
      /**
       * Assigned once in the static block below, after INSTANCE exists, because the descriptor is
       * constructed with a reference to INSTANCE.
       */
      private static final SerialDescriptor descriptor;

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The class has no type parameters, so there are no argument serializers to report.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge that casts and forwards to the typed serialize; a value of another class
         // fails the cast with ClassCastException.
         this.serialize(encoder, (PlaybackInfoRequestDto)value);
      }

      @Override
      public final PlaybackInfoRequestDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         // All element reads go through this composite decoder, and it must be closed with
         // endStructure before the object is returned.
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // Accumulates one bit per decoded element (bit value 1 shifted by the element index) and
         // becomes the seen1 argument of the mask constructor.
         int set = 0;
         // Locals start at null, zero or false; those values only reach the object when the
         // matching bit is set, otherwise the constructor either fails or replaces them.
         String userId = null;
         DeviceProfileDto deviceProfile = null;
         long startTimeTicks = 0L;
         long maxStreamingBitrate = 0L;
         boolean enableDirectPlay = false;
         boolean enableDirectStream = false;
         boolean enableTranscoding = false;
         boolean allowVideoStreamCopy = false;
         boolean allowAudioStreamCopy = false;
         boolean autoOpenLiveStream = false;

         while(true) {
            boolean reading = true;
            // The decoder reports which element comes next, so keys may arrive in any order; a
            // repeated key simply overwrites the earlier value and sets the same bit again.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case 0:
               userId = input.decodeStringElement(descriptor, index);
               set |= 1;
               break;
            case 1:
               // The current deviceProfile is passed as the previous value, so a second
               // DeviceProfile element is decoded with the first one available to the nested
               // serializer.
               deviceProfile = (DeviceProfileDto)input.decodeSerializableElement(descriptor, index, DeviceProfileDto.$serializer.INSTANCE, deviceProfile);
               set |= 2;
               break;
            case 2:
               startTimeTicks = input.decodeLongElement(descriptor, index);
               set |= 4;
               break;
            case 3:
               maxStreamingBitrate = input.decodeLongElement(descriptor, index);
               set |= 8;
               break;
            case 4:
               enableDirectPlay = input.decodeBooleanElement(descriptor, index);
               set |= 16;
               break;
            case 5:
               enableDirectStream = input.decodeBooleanElement(descriptor, index);
               set |= 32;
               break;
            case 6:
               enableTranscoding = input.decodeBooleanElement(descriptor, index);
               set |= 64;
               break;
            case 7:
               allowVideoStreamCopy = input.decodeBooleanElement(descriptor, index);
               set |= 128;
               break;
            case 8:
               allowAudioStreamCopy = input.decodeBooleanElement(descriptor, index);
               set |= 256;
               break;
            case 9:
               autoOpenLiveStream = input.decodeBooleanElement(descriptor, index);
               set |= 512;
               break;
            // Index -1 means no elements remain; the flag lets the switch finish before the
            // structure is closed below.
            case -1:
               reading = false;
               break;
            default:
               // Any index outside 0 to 9 is passed to ExceptionUtils.throwUnknownField, and no
               // object is built.
               throw new UnknownFieldException(index);
            }

            if (!reading) {
               input.endStructure(descriptor);
               // Required fields that never appeared are caught inside this constructor through
               // the set mask, not in the loop.
               return new PlaybackInfoRequestDto(set, userId, deviceProfile, startTimeTicks, maxStreamingBitrate, enableDirectPlay, enableDirectStream, enableTranscoding, allowVideoStreamCopy, allowAudioStreamCopy, autoOpenLiveStream);
            }
         }
      }

      /**
       * Writes elements by fixed index 0 to 9, matching the descriptor and childSerializers; those
       * indices must stay in step if a field is added or reordered.
       */
      public final void serialize(Encoder encoder, PlaybackInfoRequestDto value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String userId = value.userId;
         boolean autoOpenLiveStream = value.autoOpenLiveStream;
         boolean allowAudioStreamCopy = value.allowAudioStreamCopy;
         boolean allowVideoStreamCopy = value.allowVideoStreamCopy;
         boolean enableTranscoding = value.enableTranscoding;
         long startTimeTicks = value.startTimeTicks;
         // userId, deviceProfile, maxStreamingBitrate and the two direct-play flags are always
         // written because they are required on decode.
         output.encodeStringElement(descriptor, 0, userId);
         output.encodeSerializableElement(descriptor, 1, DeviceProfileDto.$serializer.INSTANCE, value.deviceProfile);
         // Fields equal to their defaults are written only when the format asks for defaults.
         if (output.shouldEncodeElementDefault(descriptor, 2) || startTimeTicks != 0L) {
            output.encodeLongElement(descriptor, 2, startTimeTicks);
         }
         output.encodeLongElement(descriptor, 3, value.maxStreamingBitrate);
         output.encodeBooleanElement(descriptor, 4, value.enableDirectPlay);
         output.encodeBooleanElement(descriptor, 5, value.enableDirectStream);
         // The three copy and transcoding flags default to true, so each is written only when it
         // is false or defaults are requested; for example enableTranscoding = false is always
         // sent.
         if (output.shouldEncodeElementDefault(descriptor, 6) || !enableTranscoding) {
            output.encodeBooleanElement(descriptor, 6, enableTranscoding);
         }
         if (output.shouldEncodeElementDefault(descriptor, 7) || !allowVideoStreamCopy) {
            output.encodeBooleanElement(descriptor, 7, allowVideoStreamCopy);
         }
         if (output.shouldEncodeElementDefault(descriptor, 8) || !allowAudioStreamCopy) {
            output.encodeBooleanElement(descriptor, 8, allowAudioStreamCopy);
         }
         // autoOpenLiveStream defaults to false, so here the test is inverted: it is written only
         // when true or when defaults are requested.
         if (output.shouldEncodeElementDefault(descriptor, 9) || autoOpenLiveStream) {
            output.encodeBooleanElement(descriptor, 9, autoOpenLiveStream);
         }
         output.endStructure(descriptor);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One serializer per element, in element order: a string, the device profile, two longs
         // and six booleans.
         return new KSerializer[]{StringSerializer.INSTANCE, DeviceProfileDto.$serializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      private $serializer() {
      }

      static {
         // The element names added here are the keys on the wire, with a leading capital letter.
         // The boolean marks an element optional: StartTimeTicks and the last four flags, matching
         // the bits left out of mask 59.
         PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.tordavex.core.mediaserver.PlaybackInfoRequestDto", INSTANCE, 10);
         builder.addElement("UserId", false);
         builder.addElement("DeviceProfile", false);
         builder.addElement("StartTimeTicks", true);
         builder.addElement("MaxStreamingBitrate", false);
         builder.addElement("EnableDirectPlay", false);
         builder.addElement("EnableDirectStream", false);
         builder.addElement("EnableTranscoding", true);
         builder.addElement("AllowVideoStreamCopy", true);
         builder.addElement("AllowAudioStreamCopy", true);
         builder.addElement("AutoOpenLiveStream", true);
         descriptor = builder;
      }
   }

   public static final class Companion {
      /**
       * Returns the same singleton the mask constructor uses to describe missing fields.
       */
      public final KSerializer serializer() {
         return PlaybackInfoRequestDto.$serializer.INSTANCE;
      }
   }
}
