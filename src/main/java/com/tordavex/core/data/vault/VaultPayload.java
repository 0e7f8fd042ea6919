/*
 * Carries one vault item as a type, a key and an optional JSON value, together with the
 * kotlinx.serialization serializer that turns it into text before sealing. The serializer records
 * each element it reads as a bit in a seen mask and passes it to the checking constructor, which
 * requires type and key and defaults data to null. On output, data is skipped when null, so a
 * deleted item, whose data is null, stays small and still reads back equal.
 */
package com.tordavex.core.data.vault;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The payload a sealed vault record protects.
 *
 * A deleted item carries a null [data] field.
 */
@Serializable
public final class VaultPayload {
   public final String type;
   public final String key;
   public final JsonElement data;
   public static final Companion Companion = new Companion();

   public VaultPayload(String type, String key, JsonElement data) {
      super();
      this.type = type;
      this.key = key;
      this.data = data;
   }

   // Used by the serializer; each bit of [seen] marks a field that was present in the input.
   public VaultPayload(int seen, String type, String key, JsonElement data) {
      super();
      // type and key are bits 1 and 2 and both required: seen = 5 (type and data only) fails with
      // key reported missing.
      if(3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.type = type;
      this.key = key;
      // Bit 4 marks data; without it data is null, the same state a deleted item is stored with.
      if((seen & 4) == 0) {
         this.data = null;
      } else {
         this.data = data;
      }

   }

   @Override
   public final int hashCode() {
      // type.hashCode() is called directly, so type must be non-null; key goes through
      // HashHelper.mix with the multiplier 31.
      int hash = HashHelper.mix(this.type.hashCode() * 31, 31, this.key);
      int dataHash;
      // A null data adds 0; otherwise the hash of its content field is used rather than the
      // JsonEntry's own hash.
      if(this.data == null) {
         dataHash = 0;
      } else {
         dataHash = this.data.hashCode();
      }

      return hash + dataHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder result = builder.append("VaultPayload(type=");
      String value = this.type;
      result = result.append(value);
      result = result.append(", key=");
      value = this.key;
      result = result.append(value);
      result = result.append(", data=");
      JsonElement data = this.data;
      // data is appended as an object, so a null value shows as the text null.
      return result.append(data).append(")").toString();
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // Returns true at once for the same instance; otherwise requires a VaultPayload with equal
      // type, key and data.
      if(this != other) {
         if(!(other instanceof VaultPayload)) {
            return false;
         }

         VaultPayload payload = (VaultPayload)other;
         if(!Intrinsics.areEqual(this.type, payload.type)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.key, payload.key)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.data, payload.data)) {
            return false;
         }
      }

      return result;
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // The element order type, key, data fixes indices 0 to 2 and seen bits 1, 2 and 4; only
         // data is flagged optional.
         PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.vault.VaultPayload", serializer, 3);
         serialDescriptorImpl.addElement("type", false);
         serialDescriptorImpl.addElement("key", false);
         serialDescriptorImpl.addElement("data", true);
         descriptor = serialDescriptorImpl;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // data is wrapped as nullable, so an explicit null in the input decodes to a null
         // JsonEntry.
         KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
         return serializers;
      }

      @Override
      public final VaultPayload deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean reading = true;
         int seen = 0;
         String type = null;
         String key = null;
         JsonElement data = null;
         // Loops until the decoder reports -1 and sets one seen bit per element read; any index
         // above 2 is rejected as unknown.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  type = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  key = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  data = (JsonElement)input.decodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, data);
                  seen |= 4;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // A missing type or key is caught by the constructor from seen, after endStructure has
         // run.
         return new VaultPayload(seen, type, key, data);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, VaultPayload payload) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String type = payload.type;
         JsonElement data = payload.data;
         output.encodeStringElement(descriptor, 0, type);
         output.encodeStringElement(descriptor, 1, payload.key);
         // data is written when non-null or when the encoder asks for defaults, so a deleted
         // payload's null data is normally left out.
         if(output.shouldEncodeElementDefault(descriptor, 2) || data != null) {
            output.encodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, data);
         }

         output.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (VaultPayload)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
