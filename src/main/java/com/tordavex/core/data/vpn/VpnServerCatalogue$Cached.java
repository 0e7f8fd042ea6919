/*
 * Pairs a VpnServersResponse with a long fetchedAt value and provides value-based equals and
 * hashCode plus a generated serializer. The static descriptor fixes two required elements: index 0
 * is fetchedAt and index 1 is response. serialize writes them in that order. deserialize accepts
 * them in any order, records each one as a bit in a mask, and hands that mask to the checking
 * constructor. Companion.serializer returns the single $serializer instance, so every caller
 * shares one descriptor.
 */
package com.tordavex.core.data.vpn;

import com.tordavex.core.api.VpnServersResponse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;

/**
 * Cached VPN server list together with the time it was fetched.
 */
@Serializable
public final class VpnServerCatalogue$Cached {
   public static final Companion Companion = new Companion();
   public final long fetchedAt;
   public final VpnServersResponse response;

   public VpnServerCatalogue$Cached(long fetchedAt, VpnServersResponse response) {
      this.fetchedAt = fetchedAt;
      this.response = response;
   }

   @Override
   public String toString() {
      return "Cached(fetchedAt=" + this.fetchedAt + ", response=" + this.response + ")";
   }

   @Override
   public int hashCode() {
      // Computes 31 * hash(fetchedAt) + hash(response); response is hashed without a null check,
      // in line with the non-nullable serializer used for it.
      int result = Long.hashCode(this.fetchedAt);
      result = result * 31 + this.response.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VpnServerCatalogue$Cached)) {
         return false;
      } else {
         VpnServerCatalogue$Cached cached = (VpnServerCatalogue$Cached) other;
         // Fields are compared in declaration order and the first difference ends the check;
         // response is compared through ObjectUtils.areEqual rather than by reference.
         if (this.fetchedAt != cached.fetchedAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.response, cached.response)) {
            return false;
         } else {
            return true;
         }
      }
   }

   // Used by the serializer; each bit of seen marks a field that was read.
   public VpnServerCatalogue$Cached(int seen, long fetchedAt, VpnServersResponse response) {
      // Mask 3 covers bit 1 (fetchedAt) and bit 2 (response). For example, seen = 1 means only
      // fetchedAt was read, and 1 & 3 = 1, which is not 3, so the missing-field error is raised
      // against the descriptor. Bits above these two are ignored.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         // throwMissingFields always throws
         throw null;
      }
      this.fetchedAt = fetchedAt;
      this.response = response;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // The order must match the descriptor indexes: the long at 0, the nested response at 1.
         return new KSerializer[]{LongSerializer.INSTANCE, VpnServersResponse.$serializer.INSTANCE};
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public VpnServerCatalogue$Cached deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         // fetchedAt and response keep their defaults of 0 and null until read; the constructor
         // rejects the result if either bit is still clear.
         int seen = 0;
         long fetchedAt = 0L;
         VpnServersResponse response = null;

         while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               // -1 from decodeElementIndex ends the loop. An element that appears twice is simply
               // overwritten, and setting its bit again changes nothing.
               case -1:
                  reading = false;
                  break;
               case 0:
                  fetchedAt = input.decodeLongElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  // The response read so far, null on first sight, is passed in as the previous
                  // value.
                  response = (VpnServersResponse) input.decodeSerializableElement(descriptor, 1, VpnServersResponse.$serializer.INSTANCE, response);
                  seen |= 2;
                  break;
               default:
                  // An index other than -1, 0 or 1 goes to throwUnknownField; if that call
                  // returns, deserialize yields null.
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         return new VpnServerCatalogue$Cached(seen, fetchedAt, response);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VpnServerCatalogue$Cached value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Both elements are always written, in fixed index order; none is skipped.
         output.encodeLongElement(descriptor, 0, value.fetchedAt);
         output.encodeSerializableElement(descriptor, 1, VpnServersResponse.$serializer.INSTANCE, value.response);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (VpnServerCatalogue$Cached) value);
      }

      static {
         // The name order and the count of 2 must stay in step with the indexes used in
         // deserialize and serialize. A new field needs an element here, a new bit and a wider
         // mask.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.vpn.VpnServerCatalogue.Cached", INSTANCE, 2);
         serialDescriptor.addElement("fetchedAt", false);
         serialDescriptor.addElement("response", false);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
