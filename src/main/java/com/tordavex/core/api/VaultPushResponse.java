/*
 * Holds a results list and a serverHlc string, both required, and maps them to and from a
 * two-element structure. deserialize reads element 0 with the lazily held list serializer and
 * element 1 as a string, recording bits 1 and 2 in a mask. The mask constructor rejects input
 * lacking either. serialize writes both elements unconditionally, and Companion.serializer hands
 * out the shared $serializer.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultPushResponse {
   public static final Companion Companion = new Companion();
   /**
    * Slot 0 holds the Lazy for the results list serializer. Slot 1 stays null because serverHlc
    * uses StringSerializer directly.
    */
   public static final Lazy[] serializers;
   public final List results;
   public final String serverHlc;

   static {
      Function0 resultsProvider = () -> new ArrayListSerializer(VaultRecordResult.$serializer.INSTANCE);
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, resultsProvider), null};
   }

   // Used by the serializer; both fields are required.
   public VaultPushResponse(int seenMask, String serverHlc, List results) {
      // Mask 3 needs both bits: bit 0 for results and bit 1 for serverHlc. A mask of 1, for
      // instance, gives 1 & 3 = 1, not 3, and is reported as a missing field.
      if (3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      // The parameter order is serverHlc then results, the reverse of the element indices, so
      // callers must pass them in that order.
      this.results = results;
      this.serverHlc = serverHlc;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VaultPushResponse)) {
         return false;
      } else {
         VaultPushResponse response = (VaultPushResponse)other;
         // results are compared first, then serverHlc, and both must match.
         if (!Intrinsics.areEqual(this.results, response.results)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.serverHlc, response.serverHlc);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced, so hashCode assumes non-null results and serverHlc. The
      // result is the results hash times 31 plus the serverHlc hash.
      return this.results.hashCode() * 31 + this.serverHlc.hashCode();
   }

   @Override
   public final String toString() {
      return "VaultPushResponse(results=" + this.results + ", serverHlc=" + this.serverHlc + ")";
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultPushResponse", INSTANCE, 2);
         // Element order fixes index 0 for results and index 1 for serverHlc, and the false flags
         // make both required.
         serialDescriptor.addElement("results", false);
         serialDescriptor.addElement("serverHlc", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)VaultPushResponse.serializers[0].getValue(), StringSerializer.INSTANCE};
      }

      @Override
      public VaultPushResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] serializers = VaultPushResponse.serializers;
         boolean reading = true;
         int seenMask = 0;
         String serverHlc = null;
         List results = null;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            // Index 0 decodes results with the previous list passed in, and index 1 decodes
            // serverHlc. Any other index goes to throwUnknownField and returns null.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  serverHlc = composite.decodeStringElement(descriptor, 1);
                  seenMask |= 2;
               } else {
                  results = (List)composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), results);
                  seenMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         // Arguments go in constructor order, serverHlc before results, even though results is
         // element 0.
         return new VaultPushResponse(seenMask, serverHlc, results);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VaultPushResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // Both elements are written every time, results first, matching the indices deserialize
         // expects.
         composite.encodeSerializableElement(descriptor, 0, (KSerializer)VaultPushResponse.serializers[0].getValue(), value.results);
         composite.encodeStringElement(descriptor, 1, value.serverHlc);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (VaultPushResponse) value);
      }
   }
}
