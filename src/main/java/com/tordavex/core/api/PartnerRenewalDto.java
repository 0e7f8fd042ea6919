/*
 * Pairs a url with a leadDays count, both required, and maps them to a two-element
 * kotlinx.serialization structure. Decoding collects each element into a local and sets its bit in
 * seen. The checking constructor then insists on both bits before assigning any field. Encoding
 * writes both elements every time. equals compares url and then leadDays, and hashCode and
 * toString use the same two fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PartnerRenewalDto {
   public static final PartnerRenewalDto.Companion Companion = new PartnerRenewalDto.Companion();
   public final int leadDays;
   public final String url;

   // Called by the serializer; the bits of seen mark the fields that were decoded.
   public PartnerRenewalDto(int seen, int leadDays, String url) {
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, PartnerRenewalDto.$serializer.INSTANCE.getDescriptor());
         // Nothing after the throw runs, so a half-filled object is never built.
         throw null;
      } else {
         this.url = url;
         this.leadDays = leadDays;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PartnerRenewalDto)) {
            return false;
         }

         PartnerRenewalDto dto = (PartnerRenewalDto)other;
         if (!Intrinsics.areEqual(this.url, dto.url)) {
            return false;
         }

         if (this.leadDays != dto.leadDays) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The url hash is scaled by 31 and leadDays is added. For url "a" (hash 97) and leadDays 7
      // the result is 97 * 31 + 7 = 3014. url has no null guard here; decoded objects always carry
      // a url because its element is required.
      return Integer.hashCode(this.leadDays) + this.url.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PartnerRenewalDto(url=");
      builder.append(this.url);
      builder.append(", leadDays=");
      builder.append(this.leadDays);
      builder.append(")");
      return builder.toString();
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PartnerRenewalDto.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PartnerRenewalDto.$serializer serializer = new PartnerRenewalDto.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerRenewalDto", (GeneratedSerializer)serializer, 2);
         // Both elements are flagged as not optional, which is why the constructor demands mask 3.
         serialDescriptor.addElement("url", false);
         serialDescriptor.addElement("leadDays", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
      }

      @Override
      public final PartnerRenewalDto deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int reading = 1;
         int seen = 0;
         // leadDays starts at 0, but that starting value reaches an object only if the element
         // actually arrived, because otherwise bit 2 stays clear and the mask check fails.
         int leadDays = 0;
         Object url = null;

         while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     // Only indices 0 and 1 are valid. Any other index goes to throwUnknownField,
                     // and null is returned without constructing an object.
                     throw new UnknownFieldException(index);
                  }

                  // If leadDays appears twice, the later value replaces the earlier one and bit 2
                  // is simply set again.
                  leadDays = input.decodeIntElement(descriptor, 1);
                  seen |= 2;
               } else {
                  url = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = 0;
            }
         }

         input.endStructure(descriptor);
         return new PartnerRenewalDto(seen, leadDays, (String)url);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final void serialize(Encoder encoder, PartnerRenewalDto value) {
         encoder.getClass();
         value.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // url is written as element 0 and leadDays as element 1, matching the descriptor. There
         // is no y check because neither element has a default.
         output.encodeStringElement(descriptor, 0, value.url);
         // o writes an int element: index, value, descriptor.
         output.encodeIntElement(descriptor, 1, value.leadDays);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (PartnerRenewalDto)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Hands out the one $serializer instance, so all callers share one descriptor.
         return PartnerRenewalDto.$serializer.INSTANCE;
      }
   }
}
