/*
 * Holds one optional, nullable id string and converts it to and from a one-element structure. The
 * decoder tracks seen elements in a mask, and the mask constructor turns an unseen id into null,
 * so an absent id and an explicit null end up equal. The encoder drops a null id unless y on the
 * composite encoder returns true.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringHelper;

@Serializable
public final class VaultKeyAskResponse {
   public static final Companion Companion = new Companion();
   public final String id;

   // Used by the serializer; the id stays null when it was not read.
   public VaultKeyAskResponse(String id, int seenMask) {
      // No mask bit is required here. An absent id and an explicit null both give id == null, so
      // equals, hashCode and toString cannot tell them apart.
      if ((seenMask & 1) == 0) {
         this.id = null;
         return;
      }
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VaultKeyAskResponse)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.id, ((VaultKeyAskResponse)other).id);
      }
   }

   @Override
   public final int hashCode() {
      String id = this.id;
      int hash;
      // A null id hashes to 0, so a response without an id has hash code 0.
      if (id == null) {
         hash = 0;
      } else {
         hash = id.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return StringHelper.concat("VaultKeyAskResponse(id=", this.id, ")");
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultKeyAskResponse", INSTANCE, 1);
         // The true flag marks id as optional, which is why the constructor never rejects a
         // missing id.
         serialDescriptor.addElement("id", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // The child serializer wraps the string serializer as nullable, matching the
         // decodeNullableSerializableElement call in deserialize.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public VaultKeyAskResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         String id = null;
         int seenMask = 0;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // Passes the id decoded so far as the previous value and accepts a null element.
               // The bit is set even when the decoded value is null.
               id = (String)composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
               seenMask |= 1;
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new VaultKeyAskResponse(id, seenMask);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VaultKeyAskResponse value) {
         String id = value.id;
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // id is written when y(descriptor) returns true or id is non-null. For example, with y
         // false and id null, the structure is closed with no elements, and deserialize reads that
         // back as id null.
         if (composite.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (VaultKeyAskResponse) value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
