/*
 * Holds a minimum version code and a list of versions, and both have defaults: 0 and an empty
 * list. The serializer for the list is created lazily once and shared through $childSerializers,
 * which both the nested serializer's decode and encode paths read. Decoding marks each element it
 * sees in a mask, and the mask constructor fills in the default for any element not seen, so empty
 * input yields a Feed with 0 and an empty list. Encoding omits a field that equals its default
 * unless the encoder asks for defaults, which keeps round trips equal.
 */
package com.tordavex.core.update;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.MiscSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class Feed {
   public final int minimumVersionCode;
   public final List versions;
   public static final Companion Companion = new Companion();
   // Index 1 holds the lazily created serializer for the versions list.
   public static final Lazy[] $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MiscSupplier((byte) 8))};

   // Used by the serializer; each bit of seen marks a field that was present in the input.
   public Feed(int seen, int minimumVersionCode, List versions) {
      // No element is required. Example: seen 2 keeps the decoded versions but sets
      // minimumVersionCode to 0.
      if ((seen & 1) == 0) {
         this.minimumVersionCode = 0;
      } else {
         this.minimumVersionCode = minimumVersionCode;
      }

      if ((seen & 2) == 0) {
         this.versions = EmptyList.INSTANCE;
      } else {
         this.versions = versions;
      }

   }

   @Override
   public final String toString() {
      return "Feed(minimumVersionCode=" + this.minimumVersionCode + ", versions=" + this.versions + ")";
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.minimumVersionCode);
      result = result * 31 + this.versions.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Feed)) {
         return false;
      } else {
         Feed feed = (Feed)other;
         if (this.minimumVersionCode != feed.minimumVersionCode) {
            return false;
         } else {
            return Intrinsics.areEqual(this.versions, feed.versions);
         }
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] serializers = Feed.$childSerializers;
         // Reading getValue creates the list serializer on first use and reuses it after that.
         return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)serializers[1].getValue()};
      }

      @Override
      public final Feed deserialize(Decoder decoder) {
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         Lazy[] serializers = Feed.$childSerializers;
         boolean reading = true;
         int seen = 0;
         int minimumVersionCode = 0;
         List versions = null;

         while(reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               minimumVersionCode = input.decodeIntElement(serialDesc, 0);
               seen |= 1;
               break;
            case 1:
               // The list already held is passed as the old value when the element repeats.
               versions = (List)input.decodeSerializableElement(serialDesc, 1, (KSerializer)serializers[1].getValue(), versions);
               seen |= 2;
               break;
            default:
               // Any index other than 0 or 1 is rejected.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         return new Feed(seen, minimumVersionCode, versions);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, Feed obj) {
         List versions = obj.versions;
         int minimumVersionCode = obj.minimumVersionCode;
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         Lazy[] serializers = Feed.$childSerializers;
         // A value of 0 is left out unless defaults are forced, and decoding an absent element
         // gives 0 again.
         if (output.shouldEncodeElementDefault(serialDesc, 0) || minimumVersionCode != 0) {
            output.encodeIntElement(serialDesc, 0, minimumVersionCode);
         }

         // An empty versions list equal to EmptyList.INSTANCE is omitted, and the decoder restores
         // the same empty list when the element is absent.
         if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(versions, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 1, (KSerializer)serializers[1].getValue(), versions);
         }

         output.endStructure(serialDesc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         serialize(encoder, (Feed)obj);
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.update.Feed", serializer, 2);
         // Both elements are marked optional, matching the defaults in the mask constructor.
         serialDesc.addElement("minimumVersionCode", true);
         serialDesc.addElement("versions", true);
         descriptor = serialDesc;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
