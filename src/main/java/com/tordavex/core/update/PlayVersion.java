/*
 * Wraps a single optional version string. The element may be absent or explicitly null, and both
 * decode to a null field. The nested serializer records in a mask whether the element appeared and
 * passes it to the constructor. Encoding writes the element only when it is non-null or the
 * encoder asks for defaults.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PlayVersion {
   public final String version;
   public static final Companion Companion = new Companion();

   // Bit 1 of seen tells whether the version was present in the input.
   public PlayVersion(String version, int seen) {
      // When bit 1 is clear the argument is ignored, so an absent element and a null one give
      // equal objects.
      if ((seen & 1) == 0) {
         this.version = null;
      } else {
         this.version = version;
      }

   }

   @Override
   public final String toString() {
      return "PlayVersion(version=" + this.version + ")";
   }

   @Override
   public final int hashCode() {
      // A null version hashes to 0, consistent with equals treating two nulls as equal.
      return this.version == null ? 0 : this.version.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayVersion)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.version, ((PlayVersion)other).version);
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
         // The nullable wrapper lets the element carry an explicit null.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public final PlayVersion deserialize(Decoder decoder) {
         SerialDescriptor serialDesc = descriptor;
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         boolean reading = true;
         int seen = 0;
         String version = null;

         while(reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               version = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, version);
               // Assignment is enough because only one element exists, and a repeated element
               // leaves seen at 1.
               seen = 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(serialDesc);
         // This constructor takes the version first and the mask second.
         return new PlayVersion(version, seen);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, PlayVersion obj) {
         String version = obj.version;
         SerialDescriptor serialDesc = descriptor;
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // A null version is skipped unless defaults are forced. Decoding the missing element
         // gives null again, so the round trip keeps equality.
         if (output.shouldEncodeElementDefault(serialDesc, 0) || version != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, version);
         }

         output.endStructure(serialDesc);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object obj) {
         serialize(encoder, (PlayVersion)obj);
      }

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.tordavex.core.update.PlayVersion", serializer, 1);
         // The element is optional, so empty input decodes to a null version.
         serialDesc.addElement("version", true);
         descriptor = serialDesc;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
