/*
 * Describes one downloadable file by URL, byte size and a sha256 string, all three required. The
 * nested serializer reads the elements in any order and marks each in a mask. The mask constructor
 * then refuses the object unless all three were seen, and encoding always writes all three in
 * index order.
 */
package com.tordavex.core.update;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FeedFile {
   public final String url;
   public final long size;
   public final String sha256;
   public static final Companion Companion = new Companion();

   // Used by the serializer; all three fields are required.
   public FeedFile(int seen, long size, String url, String sha256) {
      // The mask 7 covers bits 1, 2 and 4 for url, size and sha256. Example: a missing sha256
      // leaves seen at 3, and 3 & 7 = 3, which is not 7.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.url = url;
      this.size = size;
      this.sha256 = sha256;
   }

   @Override
   public final String toString() {
      return "FeedFile(url=" + this.url + ", size=" + this.size + ", sha256=" + this.sha256 + ")";
   }

   @Override
   public final int hashCode() {
      // url and sha256 are dereferenced directly and must be non-null. Field order matches equals.
      int result = this.url.hashCode();
      result = result * 31 + Long.hashCode(this.size);
      result = result * 31 + this.sha256.hashCode();
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedFile)) {
         return false;
      } else {
         FeedFile file = (FeedFile)other;
         if (!Intrinsics.areEqual(this.url, file.url)) {
            return false;
         } else if (this.size != file.size) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sha256, file.sha256);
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
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Positions are url, size, sha256, matching element indices 0, 1 and 2.
         return new KSerializer[]{stringSerializer, LongSerializer.INSTANCE, stringSerializer};
      }

      @Override
      public final FeedFile deserialize(Decoder decoder) {
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         int seen = 0;
         String url = null;
         String sha256 = null;
         // The default size of 0 never reaches a result, because an absent size fails the mask
         // check.
         long size = 0L;
         boolean reading = true;

         while(reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               url = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
               break;
            case 1:
               size = input.decodeLongElement(serialDesc, 1);
               seen |= 2;
               break;
            case 2:
               sha256 = input.decodeStringElement(serialDesc, 2);
               seen |= 4;
               break;
            default:
               // Any index outside 0 to 2 is rejected.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         return new FeedFile(seen, size, url, sha256);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, FeedFile obj) {
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // No default check is made, because every element is required and always written.
         output.encodeStringElement(serialDesc, 0, obj.url);
         output.encodeLongElement(serialDesc, 1, obj.size);
         output.encodeStringElement(serialDesc, 2, obj.sha256);
         output.endStructure(serialDesc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         serialize(encoder, (FeedFile)obj);
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.update.FeedFile", serializer, 3);
         // All flags are false, so every element is required.
         serialDesc.addElement("url", false);
         serialDesc.addElement("size", false);
         serialDesc.addElement("sha256", false);
         descriptor = serialDesc;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
