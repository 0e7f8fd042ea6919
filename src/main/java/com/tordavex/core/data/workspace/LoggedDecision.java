/*
 * Records one logged decision as six values: a required key and name, a nullable group title and
 * channel id, an hour offset, and a long at. It gives these value-based equals and hashCode. The
 * generated serializer declares six required elements, writes them in index order, and reads them
 * in any order into a six-bit mask. The checking constructor throws unless every bit is set.
 * Companion.serializer returns the shared $serializer singleton.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One logged decision: the suggestion's key, its display strings, its channel
 * and offset, and when it was logged.
 */
@Serializable
public final class LoggedDecision {
   public static final Companion Companion = new Companion();
   public final String key;
   public final String name;
   public final String groupTitle;
   public final String channelId;
   public final int offsetHours;
   public final long at;

   /**
    * The parameter order differs from the field and serialized order: the int and long come first,
    * then the four strings. Positional callers must follow this order, not the field list.
    */
   public LoggedDecision(int offsetHours, long at, String key, String name, String groupTitle, String channelId) {
      super();
      this.key = key;
      this.name = name;
      this.groupTitle = groupTitle;
      this.channelId = channelId;
      this.offsetHours = offsetHours;
      this.at = at;
   }

   @Override
   public String toString() {
      String decisionKey = this.key;
      String decisionName = this.name;
      String group = this.groupTitle;
      String channel = this.channelId;
      int offset = this.offsetHours;
      long time = this.at;
      return "LoggedDecision(key=" + decisionKey + ", name=" + decisionName + ", groupTitle=" + group + ", channelId=" + channel + ", offsetHours=" + offset + ", at=" + time + ")";
   }

   @Override
   public int hashCode() {
      // key and name are hashed directly, matching their non-nullable string serializer; the two
      // nullable strings below add 0 when null.
      int result = this.key.hashCode();
      result = result * 31 + this.name.hashCode();
      String text = this.groupTitle;
      int textHash;
      if (text == null) {
         textHash = 0;
      } else {
         textHash = text.hashCode();
      }

      result = result * 31 + textHash;
      text = this.channelId;
      if (text == null) {
         textHash = 0;
      } else {
         textHash = text.hashCode();
      }

      // Finishes the 31-based fold over the last three values. For example, with result r after
      // groupTitle, a null channelId, offset 3 and at = 0, this is ((r*31+0)*31+3)*31 + 0.
      result = ((result * 31 + textHash) * 31 + this.offsetHours) * 31 + Long.hashCode(this.at);
      return result;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoggedDecision)) {
         return false;
      } else {
         final LoggedDecision decision = (LoggedDecision) other;
         // Strings go through ObjectUtils.areEqual so the nullable ones can be compared; the int
         // and long are compared with !=.
         if (!Intrinsics.areEqual(this.key, decision.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, decision.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.groupTitle, decision.groupTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelId, decision.channelId)) {
            return false;
         } else if (this.offsetHours != decision.offsetHours) {
            return false;
         } else {
            return this.at == decision.at;
         }
      }
   }

   // Used by the serializer; each bit of seen marks a field that was read.
   public LoggedDecision(int seen0, String key, String name, String groupTitle, String channelId, int offsetHours, long at) {
      // 63 is six bits, 1 through 32. A record that lacks only at leaves seen = 31, and 31 & 63 =
      // 31, which is not 63, so the missing-field error names that element.
      if (63 != (seen0 & 63)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 63, LoggedDecision.$serializer.INSTANCE.getDescriptor());
         // throwMissingFields always throws
         throw null;
      }
      this.key = key;
      this.name = name;
      this.groupTitle = groupTitle;
      this.channelId = channelId;
      this.offsetHours = offsetHours;
      this.at = at;
   }

   /** The typed serializer, for the Kotlin callers that name it as LoggedDecision.serializer(). */
   public static KSerializer<LoggedDecision> serializer() {
      return LoggedDecision.$serializer.INSTANCE;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return LoggedDecision.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final LoggedDecision.$serializer INSTANCE = new LoggedDecision.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // The same StringSerializer serves all four strings; indexes 2 and 3 are wrapped as
         // nullable, and 0 and 1 are not.
         return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, LongSerializer.INSTANCE};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public LoggedDecision deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         String key = null;
         String name = null;
         String groupTitle = null;
         String channelId = null;
         int offsetHours = 0;
         long at = 0L;

         while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // key and name are read with decodeStringElement, which has no null path; the
                  // nullable elements below use decodeNullableSerializableElement.
                  key = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  name = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  // The value decoded so far is passed as the previous value, so a repeated
                  // element replaces it and only re-sets its bit.
                  groupTitle = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, groupTitle);
                  seen |= 4;
                  break;
               case 3:
                  channelId = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, channelId);
                  seen |= 8;
                  break;
               case 4:
                  offsetHours = input.decodeIntElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  at = input.decodeLongElement(descriptor, 5);
                  seen |= 32;
                  break;
               default:
                  // Any index outside 0 to 5 goes to throwUnknownField; if that returns,
                  // deserialize yields null.
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // This calls the mask-checking constructor, not the public one, so the parameter order
         // here is the serialized order.
         return new LoggedDecision(seen, key, name, groupTitle, channelId, offsetHours, at);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(final Encoder encoder, final LoggedDecision value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Elements are always written in index order 0 to 5, with both nullable strings encoded
         // even when null.
         output.encodeStringElement(descriptor, 0, value.key);
         output.encodeStringElement(descriptor, 1, value.name);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.groupTitle);
         output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.channelId);
         // The int method takes the index and value before the descriptor, unlike the neighbouring
         // calls.
         output.encodeIntElement(descriptor, 4, value.offsetHours);
         output.encodeLongElement(descriptor, 5, value.at);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (LoggedDecision) value);
      }

      static {
         // These six names, in this order, define the indexes used throughout the serializer. The
         // count of 6 and the mask 63 must change together with them.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.LoggedDecision", INSTANCE, 6);
         serialDescriptor.addElement("key", false);
         serialDescriptor.addElement("name", false);
         serialDescriptor.addElement("groupTitle", false);
         serialDescriptor.addElement("channelId", false);
         serialDescriptor.addElement("offsetHours", false);
         serialDescriptor.addElement("at", false);
         descriptor = serialDescriptor;
      }
   }
}
