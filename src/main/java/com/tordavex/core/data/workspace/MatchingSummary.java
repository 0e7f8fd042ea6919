/*
 * Holds three int counts and a raw Map, with value-based equals and hashCode. Its generated
 * serializer has four required elements. The map's serializer is not built up front: it sits in a
 * static Lazy array indexed by element number and is fetched through getValue by childSerializers,
 * deserialize and serialize alike. deserialize reads the elements in any order into a four-bit
 * mask, which the checking constructor verifies. serialize writes them in index order.
 * Companion.serializer returns the shared singleton.
 */
package com.tordavex.core.data.workspace;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import unnamed.SerializerInitializer;

/** Matching counts: all entries, those with a guide, those that need the user, and a usage map. */
@Serializable
public final class MatchingSummary {
   public final int total;
   public final int withGuide;
   public final int needYou;
   public final Map usedBy;
   // Only the usedBy map needs a lazily built serializer.
   public static final Lazy[] lazySerializers;
   public static final MatchingSummary.Companion Companion = new MatchingSummary.Companion();

   static {
      // the byte picks which variant the initializer runs
      SerializerInitializer usedBySerializer = new SerializerInitializer((byte) 11);
      // Array positions match element indexes. Slots 0 to 2 are null and are never read, because
      // the int elements use IntSerializer directly. Slot 3 is created through LazyFactory in
      // PUBLICATION mode and is built when getValue is first called.
      lazySerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, usedBySerializer)};
   }

   public MatchingSummary(int total, int withGuide, int needYou, Map usedBy) {
      super();
      this.total = total;
      this.withGuide = withGuide;
      this.needYou = needYou;
      this.usedBy = usedBy;
   }

   @Override
   public String toString() {
      int count = this.total;
      int guided = this.withGuide;
      int pending = this.needYou;
      Map usage = this.usedBy;
      return "MatchingSummary(total=" + count + ", withGuide=" + guided + ", needYou=" + pending + ", usedBy=" + usage + ")";
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.total);
      result = result * 31 + Integer.hashCode(this.withGuide);
      result = result * 31 + Integer.hashCode(this.needYou);
      // usedBy is hashed without a null check, as its serializer is not wrapped as nullable; the
      // three ints come first in the 31-based fold.
      result = result * 31 + this.usedBy.hashCode();
      return result;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MatchingSummary)) {
         return false;
      } else {
         final MatchingSummary summary = (MatchingSummary) other;
         if (this.total != summary.total) {
            return false;
         } else if (this.withGuide != summary.withGuide) {
            return false;
         } else if (this.needYou != summary.needYou) {
            return false;
         } else {
            // The map is compared last, through ObjectUtils.areEqual, after the cheaper int
            // comparisons.
            return Intrinsics.areEqual(this.usedBy, summary.usedBy);
         }
      }
   }

   // Used by the serializer; each bit of seen marks a field that was read.
   public MatchingSummary(final int seen0, final int total, final int withGuide, final int needYou, final Map usedBy) {
      // 15 covers bits 1, 2, 4 and 8. Input with all three counts but no usedBy gives seen = 7,
      // and 7 & 15 = 7, which is not 15, so throwMissingFields reports the map as absent.
      if (15 != (seen0 & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 15, MatchingSummary.$serializer.INSTANCE.getDescriptor());
         // throwMissingFields always throws
         throw null;
      }
      this.total = total;
      this.withGuide = withGuide;
      this.needYou = needYou;
      this.usedBy = usedBy;
   }

   /** The typed serializer, for the Kotlin callers that name it as MatchingSummary.serializer(). */
   public static KSerializer<MatchingSummary> serializer() {
      return MatchingSummary.$serializer.INSTANCE;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return MatchingSummary.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final MatchingSummary.$serializer INSTANCE = new MatchingSummary.$serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         Lazy[] serializers = lazySerializers;
         // Reads slot 3 of the lazy array, which builds the map serializer on first use; the list
         // order must match indexes 0 to 3.
         return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[3].getValue()};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public MatchingSummary deserialize(final Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // The array is read once here, and slot 3 is then resolved only when element 3 actually
         // appears.
         Lazy[] serializers = lazySerializers;
         boolean reading = true;
         int seen = 0;
         int total = 0;
         int withGuide = 0;
         int needYou = 0;
         Map usedBy = null;

         while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  total = input.decodeIntElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  withGuide = input.decodeIntElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  needYou = input.decodeIntElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  // The map decoded so far, null on first sight, is passed as the previous value,
                  // and the result is cast to the raw Map type.
                  usedBy = (Map) input.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), usedBy);
                  seen |= 8;
                  break;
               default:
                  // Any index beyond 3 goes to throwUnknownField; if that call returns, the result
                  // is null.
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         return new MatchingSummary(seen, total, withGuide, needYou, usedBy);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(final Encoder encoder, final MatchingSummary value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] serializers = lazySerializers;
         // The int calls put the index and value before the descriptor. The map is written last,
         // through the same lazy serializer that deserialize uses.
         output.encodeIntElement(descriptor, 0, value.total);
         output.encodeIntElement(descriptor, 1, value.withGuide);
         output.encodeIntElement(descriptor, 2, value.needYou);
         output.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.usedBy);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (MatchingSummary) value);
      }

      static {
         // Names and their order fix indexes 0 to 3, which must stay aligned with the Lazy array
         // slots, the mask 15 and both codec methods.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.workspace.MatchingSummary", INSTANCE, 4);
         serialDescriptor.addElement("total", false);
         serialDescriptor.addElement("withGuide", false);
         serialDescriptor.addElement("needYou", false);
         serialDescriptor.addElement("usedBy", false);
         descriptor = serialDescriptor;
      }
   }
}
