/*
 * Holds one suggestion row: a nullable channel id, an hour offset, a people count and a double
 * share. It gives these value-based equals and hashCode. Its generated serializer describes four
 * required elements at indexes 0 to 3, writes them in that order, and reads them in any order.
 * Each element read sets one bit of a mask, and the checking constructor throws unless all four
 * bits are present. Companion.serializer returns the shared $serializer singleton.
 */
package com.tordavex.core.data.workspace;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A suggested channel with an hour offset, a count of people and their share.
 */
@Serializable
public final class FeedSuggestion {
   public static final Companion Companion = new Companion();
   public final String channelId;
   public final int offsetHours;
   public final int people;
   /**
    * Stored as a raw double, so equality and hashing follow Double.compare and Double.hashCode
    * rather than ==.
    */
   public final double share;

   public FeedSuggestion(String channelId, int offsetHours, int people, double share) {
      super();
      this.channelId = channelId;
      this.offsetHours = offsetHours;
      this.people = people;
      this.share = share;
   }

   @Override
   public String toString() {
      String channel = this.channelId;
      int offset = this.offsetHours;
      int count = this.people;
      double part = this.share;
      return "FeedSuggestion(channelId=" + channel + ", offsetHours=" + offset + ", people=" + count + ", share=" + part + ")";
   }

   @Override
   public int hashCode() {
      String channel = this.channelId;
      int channelHash;
      // A null channelId contributes 0 instead of throwing, matching the nullable string
      // serializer used for this element.
      if (channel == null) {
         channelHash = 0;
      } else {
         channelHash = channel.hashCode();
      }

      int offsetHash = Integer.hashCode(this.offsetHours);
      int peopleHash = Integer.hashCode(this.people);
      // Folds the four hashes with factor 31. For example, a null channel, offset 2 and people 5
      // give ((0*31+2)*31+5)*31 = 67*31 = 2077, and then Double.hashCode(share) is added.
      return ((channelHash * 31 + offsetHash) * 31 + peopleHash) * 31 + Double.hashCode(this.share);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedSuggestion)) {
         return false;
      } else {
         FeedSuggestion suggestion = (FeedSuggestion) other;
         if (!Intrinsics.areEqual(this.channelId, suggestion.channelId)) {
            return false;
         } else if (this.offsetHours != suggestion.offsetHours) {
            return false;
         } else if (this.people != suggestion.people) {
            return false;
         } else {
            // Double.compare is used rather than ==, so two NaN shares count as equal and 0.0
            // differs from -0.0. This keeps equals consistent with Double.hashCode.
            return Double.compare(this.share, suggestion.share) == 0;
         }
      }
   }

   // Used by the serializer; each bit of seen marks a field that was read.
   public FeedSuggestion(int seen, String channelId, int offsetHours, int people, double share) {
      // 15 is bits 1, 2, 4 and 8, one for each element. If share never arrives, seen = 7, and 7 &
      // 15 = 7, which is not 15, so throwMissingFields reports it.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, FeedSuggestion.$serializer.INSTANCE.getDescriptor());
         // throwMissingFields always throws
         throw null;
      }
      this.channelId = channelId;
      this.offsetHours = offsetHours;
      this.people = people;
      this.share = share;
   }

   /** The typed serializer, for the Kotlin callers that name it as FeedSuggestion.serializer(). */
   @SuppressWarnings("unchecked")
   public static KSerializer<FeedSuggestion> serializer() {
      return $serializer.INSTANCE;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final FeedSuggestion.$serializer INSTANCE = new FeedSuggestion.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // Only the channel id is wrapped as nullable; the two ints and the double use plain
         // serializers, and their order must match indexes 0 to 3.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public FeedSuggestion deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         // Defaults of 0, null and 0.0 hold until an element is read. They never reach a
         // constructed object, because the mask check rejects any element that was not read.
         int offsetHours = 0;
         int people = 0;
         String channelId = null;
         double share = 0.0;

         while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // A null channel id here is a decoded value, not a missing one: bit 1 is set
                  // either way.
                  channelId = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, channelId);
                  seen |= 1;
                  break;
               case 1:
                  offsetHours = input.decodeIntElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  people = input.decodeIntElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  share = input.decodeDoubleElement(descriptor, 3);
                  seen |= 8;
                  break;
               default:
                  // Unknown indexes go to throwUnknownField; if it returns, the result is null.
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         return new FeedSuggestion(seen, channelId, offsetHours, people, share);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, FeedSuggestion value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.channelId);
         // This encoder's int method takes the index and value before the descriptor, unlike the
         // other element calls, so argument order matters when editing.
         output.encodeIntElement(descriptor, 1, value.offsetHours);
         output.encodeIntElement(descriptor, 2, value.people);
         output.encodeDoubleElement(descriptor, 3, value.share);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (FeedSuggestion) value);
      }

      static {
         // The element names and their order set the indexes 0 to 3 used by both deserialize and
         // serialize. Reordering them here alone would misassign values.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.FeedSuggestion", INSTANCE, 4);
         serialDescriptor.addElement("channelId", false);
         serialDescriptor.addElement("offsetHours", false);
         serialDescriptor.addElement("people", false);
         serialDescriptor.addElement("share", false);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return FeedSuggestion.$serializer.INSTANCE;
      }
   }
}
