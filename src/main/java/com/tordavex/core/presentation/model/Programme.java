/*
 * Holds one scheduled programme: an id, a title, start and end instants in milliseconds, and an
 * optional description, category, season and episode. It also answers whether the programme is
 * airing at a given instant and how far through it that instant is. The nested $serializer maps
 * the class to an eight-element structure, where the first four elements are required and the last
 * four are optional. Decoding gathers values into locals and records each element it sees as a bit
 * in a mask, then hands the mask to the mask constructor, which rejects missing required fields
 * and nulls absent optional ones. Encoding always writes the required elements and writes the
 * optional ones only when they are non-null or the encoder asks for defaults.
 */
package com.tordavex.core.presentation.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Programme {
   public final String programmeId;
   public final String title;
   public final long startMs;
   public final long endMs;
   public final String description;
   public final String category;
   public final Integer season;
   public final Integer episode;
   public static final Companion Companion = new Companion();

   /**
    * Uses the half-open interval [startMs, endMs): a programme from 1000 to 2000 airs at 1000 and
    * at 1999 but not at 2000, so back-to-back programmes never both match one instant.
    */
   public final boolean isAiredAt(long timeMs) {
      return timeMs < this.endMs && this.startMs <= timeMs;
   }

   public final float progressAt(long timeMs) {
      // Returns the elapsed fraction, bounded to 0..1. Empty or inverted ranges return 0 before
      // dividing, which avoids a division by zero. Example: start 1000, end 3000, time 2500 gives
      // 1500 / 2000 = 0.75, and time 500 gives -0.25, which is brought up to 0.
      return this.endMs <= this.startMs ? 0.0F : RangesKt.coerceIn((float)(timeMs - this.startMs) / (this.endMs - this.startMs), 0.0F, 1.0F);
   }

   /** progressAt under the name the programme tiles (ProgrammeTileContent) call it by. */
   public final float progress(long timeMs) {
      return progressAt(timeMs);
   }

   // Used by the serializer; each bit of seen marks a field that was present in the input.
   public Programme(int seen, String programmeId, String title, long startMs, long endMs, String description, String category, Integer season, Integer episode) {
      // The mask 15 covers bits 1, 2, 4 and 8, which are id, title, startMs and endMs. Example:
      // seen 23 gives 23 & 15 = 7, which is not 15, so endMs counts as missing.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
         // Reached only if the helper returns, so the constructor never goes on with required
         // fields unset.
         throw null;
      }

      this.programmeId = programmeId;
      this.title = title;
      this.startMs = startMs;
      this.endMs = endMs;
      // Bits 16, 32, 64 and 128 match elements 4 to 7. A clear bit forces null whatever argument
      // was passed, so an absent element and an explicit null give equal objects.
      if ((seen & 16) == 0) {
         this.description = null;
      } else {
         this.description = description;
      }

      if ((seen & 32) == 0) {
         this.category = null;
      } else {
         this.category = category;
      }

      if ((seen & 64) == 0) {
         this.season = null;
      } else {
         this.season = season;
      }

      if ((seen & 128) == 0) {
         this.episode = null;
      } else {
         this.episode = episode;
      }

   }

   @Override
   public final String toString() {
      return "Programme(id=" + this.programmeId + ", title=" + this.title + ", startMs=" + this.startMs + ", endMs=" + this.endMs + ", description=" + this.description + ", category=" + this.category + ", season=" + this.season + ", episode=" + this.episode + ")";
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31 in the same order that equals compares them, and null
      // optional fields add 0. programmeId and title are dereferenced directly, so they must be
      // non-null.
      int result = this.programmeId.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + Long.hashCode(this.startMs);
      result = result * 31 + Long.hashCode(this.endMs);
      result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
      result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
      result = result * 31 + (this.season == null ? 0 : this.season.hashCode());
      result = result * 31 + (this.episode == null ? 0 : this.episode.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Programme)) {
         return false;
      } else {
         Programme programme = (Programme)other;
         // Checks fields in declaration order and returns false at the first mismatch. The times
         // are compared as primitives, and the other fields go through null-tolerant comparison.
         if (!Intrinsics.areEqual(this.programmeId, programme.programmeId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, programme.title)) {
            return false;
         } else if (this.startMs != programme.startMs) {
            return false;
         } else if (this.endMs != programme.endMs) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, programme.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, programme.category)) {
            return false;
         } else if (!Intrinsics.areEqual(this.season, programme.season)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.episode, programme.episode);
         }
      }
   }

   // Bits 16, 32, 64 and 128 of defaults leave the matching optional field null.
   public Programme(String programmeId, String title, long startMs, long endMs, String description, String category, Integer season, Integer episode, int defaults) {
      if ((defaults & 16) != 0) {
         description = null;
      }

      if ((defaults & 32) != 0) {
         category = null;
      }

      if ((defaults & 64) != 0) {
         season = null;
      }

      if ((defaults & 128) != 0) {
         episode = null;
      }

      // Other bits of defaults have no effect, and the required fields are stored as given with no
      // null check.
      this.programmeId = programmeId;
      this.title = title;
      this.startMs = startMs;
      this.endMs = endMs;
      this.description = description;
      this.category = category;
      this.season = season;
      this.episode = episode;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Positions follow the element indices. The last four are wrapped as nullable because
         // those fields may hold null.
         return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
      }

      @Override
      public final Programme deserialize(Decoder decoder) {
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         // Locals start at neutral values. Only elements actually read set a bit in seen, so the
         // constructor can tell an absent element from a decoded default.
         long startMs = 0L;
         long endMs = 0L;
         Integer episode = null;
         boolean reading = true;
         String category = null;
         Integer season = null;
         int seen = 0;
         String programmeId = null;
         String title = null;
         String description = null;

         while(reading) {
            // Elements may arrive in any order, and -1 ends the loop. A repeated index overwrites
            // the earlier value.
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               programmeId = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
               break;
            case 1:
               title = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
               break;
            case 2:
               startMs = input.decodeLongElement(serialDesc, 2);
               seen |= 4;
               break;
            case 3:
               endMs = input.decodeLongElement(serialDesc, 3);
               seen |= 8;
               break;
            case 4:
               // The value already held is passed as the old value for this element.
               description = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, description);
               seen |= 16;
               break;
            case 5:
               category = (String)input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, category);
               seen |= 32;
               break;
            case 6:
               season = (Integer)input.decodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, season);
               seen |= 64;
               break;
            case 7:
               episode = (Integer)input.decodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, episode);
               seen |= 128;
               break;
            default:
               // Any index outside 0 to 7 is rejected. The return only matters if the helper
               // returns.
               throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before construction, so a missing required field is reported
         // after all input has been read.
         input.endStructure(serialDesc);
         return new Programme(seen, programmeId, title, startMs, endMs, description, category, season, episode);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Programme obj) {
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         String programmeId = obj.programmeId;
         Integer episode = obj.episode;
         Integer season = obj.season;
         String category = obj.category;
         String description = obj.description;
         output.encodeStringElement(serialDesc, 0, programmeId);
         output.encodeStringElement(serialDesc, 1, obj.title);
         output.encodeLongElement(serialDesc, 2, obj.startMs);
         output.encodeLongElement(serialDesc, 3, obj.endMs);
         // Null optional elements are skipped unless defaults are forced, and the decoder turns an
         // absent element back into null. Example: season null and episode 3 writes only index 7.
         if (output.shouldEncodeElementDefault(serialDesc, 4) || description != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, description);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 5) || category != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, category);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 6) || season != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, season);
         }

         if (output.shouldEncodeElementDefault(serialDesc, 7) || episode != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, episode);
         }

         output.endStructure(serialDesc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         serialize(encoder, (Programme)obj);
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // The serial name "id" carries programmeId. The flag on each element marks it optional,
         // and the count 8 must match the number of addElement calls.
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.presentation.model.Programme", serializer, 8);
         serialDesc.addElement("id", false);
         serialDesc.addElement("title", false);
         serialDesc.addElement("startMs", false);
         serialDesc.addElement("endMs", false);
         serialDesc.addElement("description", true);
         serialDesc.addElement("category", true);
         serialDesc.addElement("season", true);
         serialDesc.addElement("episode", true);
         descriptor = serialDesc;
      }
   }

   public static final class Companion {
      /**
       * Always returns the one shared serializer instance.
       */
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
