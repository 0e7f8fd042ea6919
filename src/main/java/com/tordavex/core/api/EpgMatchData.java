/*
 * Holds a match record (guideId, epgChannelId, origin, score, status, offsetMin) and converts it
 * through its nested $serializer. Decoding gathers elements in any order into locals and tracks
 * each one seen as a bit in a mask. The mask-taking constructor then requires origin and status
 * and sets every other absent element to null or zero. A second constructor builds instances
 * directly with no checks. Encoding always writes origin and status, and writes the four optional
 * elements only when they differ from those defaults or the format asks for defaults.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class EpgMatchData {
   public static final Companion Companion = new Companion();
   public final String epgChannelId;
   public final String guideId;
   public final String origin;
   public final double score;
   public final String status;
   public final int offsetMin;

   /**
    * Mask bits follow the element indices: guideId=1, epgChannelId=2, origin=4, score=8,
    * status=16, offsetMin=32.
    */
   public EpgMatchData(int seenMask, String guideId, String epgChannelId, String origin, double score, String status, int offsetMin) {
      // origin and status must be present
      if ((seenMask & 20) != 20) {
         // Example: seenMask 5, where guideId and origin were read, gives 5 & 20 = 4, which is not
         // 20 because status is missing, so construction fails.
         PluginExceptionsKt.throwMissingFieldException(seenMask, 20, EpgMatchData.$serializer.INSTANCE.getDescriptor());
         throw null;
      }

      // Each optional field takes its parameter only when its bit is set, and otherwise gets null,
      // 0.0 or 0; these defaults must match what serialize compares against, or a field skipped on
      // write would come back with a different value.
      if ((seenMask & 1) == 0) {
         this.guideId = null;
      } else {
         this.guideId = guideId;
      }

      if ((seenMask & 2) == 0) {
         this.epgChannelId = null;
      } else {
         this.epgChannelId = epgChannelId;
      }

      // origin and status are copied without a bit test, because the mask check above guarantees
      // both.
      this.origin = origin;
      if ((seenMask & 8) == 0) {
         this.score = 0.0D;
      } else {
         this.score = score;
      }

      this.status = status;
      if ((seenMask & 32) == 0) {
         this.offsetMin = 0;
      } else {
         this.offsetMin = offsetMin;
      }
   }

   /**
    * Builds instances directly with no presence checks; hashCode calls origin.hashCode() and
    * status.hashCode(), so a null passed for either makes hashCode throw.
    */
   public EpgMatchData(String guideId, String epgChannelId, String origin, double score, String status, int offsetMin) {
      this.guideId = guideId;
      this.epgChannelId = epgChannelId;
      this.origin = origin;
      this.score = score;
      this.status = status;
      this.offsetMin = offsetMin;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.tordavex.core.api.EpgMatchData)) {
         return false;
      } else {
         com.tordavex.core.api.EpgMatchData data = (com.tordavex.core.api.EpgMatchData)other;
         if (!Intrinsics.areEqual(this.guideId, data.guideId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.epgChannelId, data.epgChannelId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.origin, data.origin)) {
            return false;
         } else if (Double.compare(this.score, data.score) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, data.status)) {
            return false;
         } else {
            return this.offsetMin == data.offsetMin;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Null ids contribute 0, and the hashes combine with multiply-by-31 in the same order that
      // equals checks the fields.
      String value = this.guideId;
      int epgChannelIdHash = 0;
      int guideIdHash;
      if (value == null) {
         guideIdHash = 0;
      } else {
         guideIdHash = value.hashCode();
      }

      value = this.epgChannelId;
      if (value != null) {
         epgChannelIdHash = value.hashCode();
      }

      return ((((guideIdHash * 31 + epgChannelIdHash) * 31 + this.origin.hashCode()) * 31 + Double.hashCode(this.score)) * 31 + this.status.hashCode()) * 31 + Integer.hashCode(this.offsetMin);
   }

   @Override
   public final String toString() {
      String guideId = this.guideId;
      String epgChannelId = this.epgChannelId;
      String origin = this.origin;
      double score = this.score;
      String status = this.status;
      int offsetMin = this.offsetMin;
      StringBuilder builder = new StringBuilder();
      return builder.append("EpgMatchData(guideId=").append(guideId).append(", epgChannelId=").append(epgChannelId).append(", origin=").append(origin).append(", score=").append(score).append(", status=").append(status).append(", offsetMin=").append(offsetMin).append(")").toString();
   }

   /**
    * Hands out the shared $serializer singleton.
    */
   public static final class Companion {
      public final KSerializer serializer() {
         return com.tordavex.core.api.EpgMatchData.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final EpgMatchData.$serializer INSTANCE = new EpgMatchData.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // the second argument marks an element as optional
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.EpgMatchData", INSTANCE, 6);
         // Only origin and status are marked required here, which must agree with the mask value
         // 20 that the constructor checks.
         serialDescriptor.addElement("guideId", true);
         serialDescriptor.addElement("epgChannelId", true);
         serialDescriptor.addElement("origin", false);
         serialDescriptor.addElement("score", true);
         serialDescriptor.addElement("status", false);
         serialDescriptor.addElement("offsetMin", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // One StringSerializer instance serves four slots; the two id slots are wrapped as
         // nullable because those fields may be null, while origin and status are not.
         return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), (KSerializer)stringSerializer, (KSerializer)DoubleSerializer.INSTANCE, (KSerializer)stringSerializer, (KSerializer)IntSerializer.INSTANCE};
      }

      @Override
      public final EpgMatchData deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // These locals start at the same values the constructor uses as defaults, but the
         // constructor still chooses by seenMask.
         int seenMask = 0;
         int offsetMin = 0;
         String guideId = null;
         String epgChannelId = null;
         String origin = null;
         String status = null;
         double score = 0.0D;
         boolean reading = true;

         while(reading) {
            // Elements come in any order until index -1; a repeated element overwrites the
            // previous value.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               // An explicit null sets bit 1 just as a present value does, which gives the same
               // null field as an absent element.
               guideId = (String)composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)StringSerializer.INSTANCE, guideId);
               seenMask |= 1;
               break;
            case 1:
               epgChannelId = (String)composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)StringSerializer.INSTANCE, epgChannelId);
               seenMask |= 2;
               break;
            case 2:
               origin = composite.decodeStringElement(descriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               score = composite.decodeDoubleElement(descriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               status = composite.decodeStringElement(descriptor, 4);
               seenMask |= 16;
               break;
            case 5:
               offsetMin = composite.decodeIntElement(descriptor, 5);
               seenMask |= 32;
               break;
            default:
               // Any index outside 0 to 5 goes here; the return null that follows only ends the
               // method if that call returns.
               throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before the constructor runs its required-field check.
         composite.endStructure(descriptor);
         return new EpgMatchData(seenMask, guideId, epgChannelId, origin, score, status, offsetMin);
      }

      /**
       * Writes in index order and skips each optional element that equals its constructor default,
       * unless the format requests defaults.
       */
      public final void serialize(Encoder encoder, EpgMatchData value) {
         String epgChannelId = value.epgChannelId;
         String guideId = value.guideId;
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // y reports whether the format wants default values written
         if (composite.shouldEncodeElementDefault(descriptor, 0) || guideId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, (KSerializer)StringSerializer.INSTANCE, guideId);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 1) || epgChannelId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, (KSerializer)StringSerializer.INSTANCE, epgChannelId);
         }

         String origin = value.origin;
         int offsetMin = value.offsetMin;
         double score = value.score;
         composite.encodeStringElement(descriptor, 2, origin);
         // Double.compare makes -0.0 count as non-default so it is written, while 0.0 is skipped;
         // reading back an absent score gives 0.0.
         if (composite.shouldEncodeElementDefault(descriptor, 3) || Double.compare(score, 0.0D) != 0) {
            composite.encodeDoubleElement(descriptor, 3, score);
         }

         composite.encodeStringElement(descriptor, 4, value.status);
         // Example: offsetMin 0, with defaults not requested, leaves index 5 out, and decoding
         // restores 0 through the cleared bit 32.
         if (composite.shouldEncodeElementDefault(descriptor, 5) || offsetMin != 0) {
            composite.encodeIntElement(descriptor, 5, offsetMin);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // A bridge for the untyped interface method; a value of any other type fails the cast
         // with ClassCastException.
         serialize(encoder, (EpgMatchData)value);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }
}
