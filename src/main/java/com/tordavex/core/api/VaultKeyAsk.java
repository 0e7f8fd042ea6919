/*
 * Holds a single pubkey string and converts it to and from a one-element structure.
 * $serializer.deserialize reads elements by index and records each one in a bit mask. It hands the
 * value and the mask to the mask constructor, which rejects input lacking pubkey. serialize always
 * writes pubkey, and Companion.serializer exposes the shared serializer singleton.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringHelper;

@Serializable
public final class VaultKeyAsk {
   public static final Companion Companion = new Companion();
   public final String pubkey;

   // Used by the serializer; the bit mask marks which fields were read.
   public VaultKeyAsk(String pubkey, int seenMask) {
      // Bit 0 stands for pubkey, the only element and a required one. For example, an empty
      // structure leaves the mask at 0, fails the test 1 != 0 and is reported as a missing field
      // against the descriptor.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.pubkey = pubkey;
   }

   /**
    * Skips the mask check, so the key is expected to be non-null, since hashCode calls
    * pubkey.hashCode() directly.
    */
   public VaultKeyAsk(String pubkey) {
      this.pubkey = pubkey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VaultKeyAsk)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.pubkey, ((VaultKeyAsk)other).pubkey);
      }
   }

   @Override
   public final int hashCode() {
      return this.pubkey.hashCode();
   }

   @Override
   public final String toString() {
      return StringHelper.concat("VaultKeyAsk(pubkey=", this.pubkey, ")");
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      static {
         // The serial name has one element, and the false flag on pubkey marks it as required,
         // matching the mask check in the constructor.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultKeyAsk", INSTANCE, 1);
         serialDescriptor.addElement("pubkey", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      public VaultKeyAsk deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // If the input has no elements, pubkey stays null and the mask stays 0, which the
         // constructor then rejects.
         String pubkey = null;
         boolean reading = true;
         int seenMask = 0;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop and index 0 is pubkey. Any other index is reported through
            // throwUnknownField before the method returns null.
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               pubkey = composite.decodeStringElement(descriptor, 0);
               // If pubkey appears twice, the later value wins and the same bit is simply set
               // again.
               seenMask |= 1;
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new VaultKeyAsk(pubkey, seenMask);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VaultKeyAsk value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // pubkey is written unconditionally at index 0 because it has no default to fall back on.
         composite.encodeStringElement(descriptor, 0, value.pubkey);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (VaultKeyAsk) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
