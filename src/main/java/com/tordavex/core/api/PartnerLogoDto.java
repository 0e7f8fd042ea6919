/*
 * Describes an image by path, width and height, all required, and maps it to a three-element
 * kotlinx.serialization structure. $serializer reads the elements in any order into locals and
 * marks each one in the seen bitmask. It passes everything to the checking constructor, which
 * refuses to build an object unless all three bits are set. Encoding always writes every element,
 * since none is optional, so there is no default-skipping branch. Equality and hashing both use
 * all three fields.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ExceptionUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PartnerLogoDto {
   public static final PartnerLogoDto.Companion Companion = new PartnerLogoDto.Companion();
   public final int height;
   public final String path;
   public final int width;

   // Called by the serializer; the bits of seen mark the fields that were decoded.
   public PartnerLogoDto(int seen, int width, int height, String path) {
      // Mask 7 is bits 1, 2 and 4, for path, width and height. For example, seen 5 (path and
      // height only) gives 5 & 7 = 5, not 7, so the missing-field call runs with the descriptor.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, PartnerLogoDto.$serializer.INSTANCE.getDescriptor());
         // The throw ends this path, so the fields are never assigned even if the preceding call
         // returns.
         throw null;
      } else {
         this.path = path;
         this.width = width;
         this.height = height;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PartnerLogoDto)) {
            return false;
         }

         PartnerLogoDto dto = (PartnerLogoDto)other;
         if (!Intrinsics.areEqual(this.path, dto.path)) {
            return false;
         }

         if (this.width != dto.width) {
            return false;
         }

         if (this.height != dto.height) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Builds on the path hash times 31, then mixes in width and adds height, covering every
      // field that equals compares. path is never null in a decoded object, because its element is
      // required and read with decodeStringElement.
      return Integer.hashCode(this.height) + HashMixer.hashInt(this.width, this.path.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = ExceptionUtils.builderWithInt(this.width, "PartnerLogoDto(path=", this.path, ", width=", ", height=");
      return HashHelper.finishWithInt(this.height, ")", builder);
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final PartnerLogoDto.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         PartnerLogoDto.$serializer serializer = new PartnerLogoDto.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.PartnerLogoDto", (GeneratedSerializer)serializer, 3);
         // Each false flag makes the element required, which matches the mask of 7 that the
         // constructor checks.
         serialDescriptor.addElement("path", false);
         serialDescriptor.addElement("width", false);
         serialDescriptor.addElement("height", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
      }

      @Override
      public final PartnerLogoDto deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int reading = 1;
         Object path = null;
         int seen = 0;
         // width and height start at 0, but those starting values never reach an object. A missing
         // element leaves its bit clear, and the constructor then rejects the mask.
         int width = 0;
         int height = 0;

         while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Only indices 0 to 2 exist. Anything else goes to throwUnknownField, and
                        // no object is built.
                        throw new UnknownFieldException(index);
                     }

                     height = input.decodeIntElement(descriptor, 2);
                     seen |= 4;
                  } else {
                     width = input.decodeIntElement(descriptor, 1);
                     seen |= 2;
                  }
               } else {
                  path = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = 0;
            }
         }

         input.endStructure(descriptor);
         return new PartnerLogoDto(seen, width, height, (String)path);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final void serialize(Encoder encoder, PartnerLogoDto value) {
         encoder.getClass();
         value.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Elements are written in index order 0, 1, 2 with no optional checks, because the
         // descriptor marks none of them as optional.
         output.encodeStringElement(descriptor, 0, value.path);
         // o writes an int element: index, value, descriptor.
         output.encodeIntElement(descriptor, 1, value.width);
         output.encodeIntElement(descriptor, 2, value.height);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (PartnerLogoDto)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return PartnerLogoDto.$serializer.INSTANCE;
      }
   }
}
