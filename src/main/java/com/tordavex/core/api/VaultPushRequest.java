/*
 * Wraps one required records list and maps it to and from a one-element structure. deserialize
 * reads element 0 with the list serializer held lazily in serializers, sets bit 0 of a mask and
 * hands both to the mask constructor, which rejects input without records. serialize always writes
 * the list, and Companion.serializer returns the shared $serializer instance.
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

@Serializable
public final class VaultPushRequest {
   public static final Companion Companion = new Companion();
   /**
    * A single slot for the records list serializer, resolved through getValue() on each use by
    * childSerializers, deserialize and serialize.
    */
   public static final Lazy[] serializers;
   public final List records;

   static {
      Function0 recordsProvider = () -> new ArrayListSerializer(VaultRecord.$serializer.INSTANCE);
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, recordsProvider)};
   }

   // Used by the serializer; the bit mask marks which fields were read.
   public VaultPushRequest(int seenMask, List records) {
      // Bit 0 marks records as seen. An empty structure leaves the mask at 0, fails 1 != 0 and is
      // reported as a missing field.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.records = records;
   }

   /**
    * Skips the mask check, so records should be non-null because hashCode calls records.hashCode()
    * directly.
    */
   public VaultPushRequest(List records) {
      this.records = records;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VaultPushRequest)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.records, ((VaultPushRequest)other).records);
      }
   }

   @Override
   public final int hashCode() {
      return this.records.hashCode();
   }

   @Override
   public final String toString() {
      // The list is rendered through its own toString by string concatenation, so the output grows
      // with the number of records.
      return "VaultPushRequest(records=" + this.records + ")";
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
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultPushRequest", INSTANCE, 1);
         // The false flag marks records as required, matching the constructor's mask test.
         serialDescriptor.addElement("records", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)VaultPushRequest.serializers[0].getValue()};
      }

      @Override
      public VaultPushRequest deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] serializers = VaultPushRequest.serializers;
         boolean reading = true;
         int seenMask = 0;
         List records = null;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop. Any index other than 0 goes to throwUnknownField and yields null.
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // Passes the list decoded so far (null at first) as the previous value. A repeated
               // element sets the same bit again.
               records = (List)composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), records);
               seenMask |= 1;
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new VaultPushRequest(seenMask, records);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VaultPushRequest value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // records is always written since it has no default.
         composite.encodeSerializableElement(descriptor, 0, (KSerializer)VaultPushRequest.serializers[0].getValue(), value.records);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value, so anything but a VaultPushRequest throws ClassCastException.
         serialize(encoder, (VaultPushRequest) value);
      }
   }
}
