/*
 * Holds one optional string, code, and converts it to and from a one-element kotlinx.serialization
 * structure. $serializer reads the element into a local and records in the seen bitmask whether it
 * arrived. It then passes both to the bit-checking constructor, which leaves code null when bit 1
 * is clear. Encoding drops the element when code is null, unless y asks for defaults.
 * Companion.serializer exposes the single $serializer instance, and equals, hashCode and toString
 * all depend on code alone.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PartnerLinkStatus {
   public static final PartnerLinkStatus.Companion Companion = new PartnerLinkStatus.Companion();
   public final String code;

   // Called by the serializer; the bits of seen mark the fields that were decoded.
   public PartnerLinkStatus(String code, int seen) {
      // Only bit 1 counts here. With seen 0 the passed code is ignored and the field becomes null,
      // so a missing element and an explicit null decode to equal objects.
      if ((seen & 1) == 0) {
         this.code = null;
      } else {
         this.code = code;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PartnerLinkStatus)) {
            return false;
         }

         PartnerLinkStatus status = (PartnerLinkStatus)other;
         if (!Intrinsics.areEqual(this.code, status.code)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      String code = this.code;
      int hash;
      // A null code hashes to 0. This matches equals, which treats two null codes as equal through
      // ObjectUtils.areEqual.
      if (code == null) {
         hash = 0;
      } else {
         hash = code.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return ExceptionUtils.concat("PartnerLinkStatus(code=", this.code, ")");
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PartnerLinkStatus.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PartnerLinkStatus.$serializer serializer = new PartnerLinkStatus.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerLinkStatus", (GeneratedSerializer)serializer, 1);
         // The true flag marks code as optional, so input without it is accepted and leaves bit 1
         // of seen clear.
         serialDescriptor.addElement("code", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE)};
      }

      @Override
      public final PartnerLinkStatus deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         Object code = null;
         // The loop runs until decodeElementIndex returns -1, which ends the structure. The
         // element may arrive at any point within it.
         int reading = 1;
         int seen = 0;

         while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  // Index 0 is the only element in the descriptor. Any other index goes to
                  // CodecModuleFactory.throwUnknownField, and the method returns null without
                  // building an object.
                  throw new UnknownFieldException(index);
               }

               // The earlier value is passed back in, so a repeated code element still leaves one
               // value and just sets bit 1 again.
               code = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
               seen |= 1;
            } else {
               reading = 0;
            }
         }

         input.endStructure(descriptor);
         return new PartnerLinkStatus((String)code, seen);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final void serialize(Encoder encoder, PartnerLinkStatus value) {
         encoder.getClass();
         value.getClass();
         String code = value.code;
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // y tells whether default values are written too.
         if (output.shouldEncodeElementDefault(descriptor, 0) || code != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (PartnerLinkStatus)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Returns the shared singleton built in the $serializer static block, so every caller
         // gets the same descriptor.
         return PartnerLinkStatus.$serializer.INSTANCE;
      }
   }
}
