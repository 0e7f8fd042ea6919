/*
 * Carries a records list together with cursor, hasMore, reset, serverHlc, epoch, rotationDue and
 * keyRequests values, and maps them to and from an eight-element structure. deserialize walks the
 * elements by index into locals, sets one bit per element seen and passes everything to the mask
 * constructor. That constructor insists on records, cursor, hasMore and serverHlc and fills
 * defaults for the rest. serialize always writes the four required elements, and writes the others
 * only when they differ from those defaults or y on the encoder returns true. The records
 * serializer is shared through the serializers array of Lazy values.
 */
package com.tordavex.core.api;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.LazyKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class VaultPullResponse {
   public static final Companion Companion = new Companion();
   /**
    * One slot per element, in descriptor order. Only slot 0 (records) is filled, because the other
    * elements use singleton serializers referenced directly.
    */
   public static final Lazy[] serializers;
   public final String cursor;
   public final Integer epoch;
   public final boolean hasMore;
   public final int keyRequests;
   public final List records;
   public final boolean reset;
   public final boolean rotationDue;
   public final String serverHlc;

   static {
      // Slot 0 is a Lazy built from this provider, and childSerializers, deserialize and serialize
      // all read it through getValue().
      Function0 recordsProvider = () -> new ArrayListSerializer(VaultRecord.$serializer.INSTANCE);
      serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, recordsProvider), null, null, null, null, null, null, null};
   }

   // Used by the serializer; records, cursor, hasMore and serverHlc are required, the rest fall back to defaults.
   public VaultPullResponse(int seenMask, List records, String cursor, boolean hasMore, boolean reset, String serverHlc, Integer epoch, boolean rotationDue, int keyRequests) {
      // 0x17 covers bits 0, 1, 2 and 4: records, cursor, hasMore and serverHlc. For example, a
      // mask of 0x1F passes (0x1F & 0x17 = 0x17). A mask of 0x0F, with serverHlc missing, gives
      // 0x07 and is reported as a missing field.
      if (23 != (seenMask & 0x17)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 23, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.records = records;
      this.cursor = cursor;
      this.hasMore = hasMore;
      // Bits 3, 5, 6 and 7 are the optional elements. Each unseen one falls back to false, null,
      // false or 0 respectively, the same values serialize omits.
      if ((seenMask & 8) == 0) {
         this.reset = false;
      } else {
         this.reset = reset;
      }
      this.serverHlc = serverHlc;
      if ((seenMask & 0x20) == 0) {
         this.epoch = null;
      } else {
         this.epoch = epoch;
      }
      if ((seenMask & 0x40) == 0) {
         this.rotationDue = false;
      } else {
         this.rotationDue = rotationDue;
      }
      if ((seenMask & 0x80) == 0) {
         this.keyRequests = 0;
         return;
      }
      this.keyRequests = keyRequests;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VaultPullResponse)) {
         return false;
      } else {
         VaultPullResponse response = (VaultPullResponse)other;
         // All eight fields take part, compared in descriptor order, and the first difference
         // returns false.
         if (!Intrinsics.areEqual(this.records, response.records)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cursor, response.cursor)) {
            return false;
         } else if (this.hasMore != response.hasMore) {
            return false;
         } else if (this.reset != response.reset) {
            return false;
         } else if (!Intrinsics.areEqual(this.serverHlc, response.serverHlc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.epoch, response.epoch)) {
            return false;
         } else if (this.rotationDue != response.rotationDue) {
            return false;
         } else {
            return this.keyRequests == response.keyRequests;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds records, cursor, hasMore, reset and serverHlc with multiplier 31 through HashHelper.
      // records must be non-null because its hashCode is called directly.
      int hash = HashHelper.addHash(HashHelper.addBooleanHash(HashHelper.addBooleanHash(HashHelper.addHash(this.records.hashCode() * 31, 31, this.cursor), 31, this.hasMore), 31, this.reset), 31, this.serverHlc);
      Integer epoch = this.epoch;
      // A null epoch contributes 0 before the next multiplication by 31. Then rotationDue is
      // folded in and keyRequests is added last.
      hash = HashHelper.addBooleanHash((hash + (epoch == null ? 0 : epoch.hashCode())) * 31, 31, this.rotationDue);
      return Integer.hashCode(this.keyRequests) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VaultPullResponse(records=");
      builder.append(this.records);
      builder.append(", cursor=");
      builder.append(this.cursor);
      builder.append(", hasMore=");
      HashHelper.appendBooleans(builder, this.hasMore, ", reset=", this.reset, ", serverHlc=");
      builder.append(this.serverHlc);
      builder.append(", epoch=");
      builder.append(this.epoch);
      builder.append(", rotationDue=");
      builder.append(this.rotationDue);
      builder.append(", keyRequests=");
      builder.append(this.keyRequests);
      builder.append(")");
      return builder.toString();
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      static {
         // Element order here fixes the indices 0 to 7 used by deserialize, serialize and the mask
         // bits. The true flags mark reset, epoch, rotationDue and keyRequests as optional.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.VaultPullResponse", INSTANCE, 8);
         serialDescriptor.addElement("records", false);
         serialDescriptor.addElement("cursor", false);
         serialDescriptor.addElement("hasMore", false);
         serialDescriptor.addElement("reset", true);
         serialDescriptor.addElement("serverHlc", false);
         serialDescriptor.addElement("epoch", true);
         serialDescriptor.addElement("rotationDue", true);
         serialDescriptor.addElement("keyRequests", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // Entries follow descriptor indices. Only epoch uses a nullable wrapper, since
         // keyRequests is a plain int.
         KSerializer[] children = new KSerializer[8];
         children[0] = (KSerializer)VaultPullResponse.serializers[0].getValue();
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         children[1] = stringSerializer;
         BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
         children[2] = booleanSerializer;
         children[3] = booleanSerializer;
         children[4] = stringSerializer;
         IntSerializer intSerializer = IntSerializer.INSTANCE;
         children[5] = BuiltinSerializersKt.getNullable(intSerializer);
         children[6] = booleanSerializer;
         children[7] = intSerializer;
         return children;
      }

      @Override
      public VaultPullResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         // The array is read once here, and the records serializer itself comes from getValue()
         // only when element 0 arrives.
         Lazy[] serializers = VaultPullResponse.serializers;
         boolean reading = true;
         // Locals start at the constructor's defaults, so an element that is never seen leaves its
         // local unchanged. The mask bit is what the constructor checks.
         int seenMask = 0;
         boolean hasMore = false;
         boolean reset = false;
         boolean rotationDue = false;
         int keyRequests = 0;
         List records = null;
         String cursor = null;
         String serverHlc = null;
         Integer epoch = null;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Passes the records decoded so far as the previous value. Each case sets the bit 1
               // << index, so records sets 1 and keyRequests sets 128.
               records = (List)composite.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), records);
               seenMask |= 1;
               break;
            case 1:
               cursor = composite.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            case 2:
               hasMore = composite.decodeBooleanElement(descriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               reset = composite.decodeBooleanElement(descriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               serverHlc = composite.decodeStringElement(descriptor, 4);
               seenMask |= 16;
               break;
            case 5:
               // epoch accepts an explicit null and still sets bit 32, so a null epoch and an
               // absent one both leave epoch null.
               epoch = (Integer)composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, epoch);
               seenMask |= 32;
               break;
            case 6:
               rotationDue = composite.decodeBooleanElement(descriptor, 6);
               seenMask |= 64;
               break;
            case 7:
               keyRequests = composite.decodeIntElement(descriptor, 7);
               seenMask |= 128;
               break;
            default:
               // An index outside -1 to 7 is reported through throwUnknownField, and the method
               // returns null.
               throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         return new VaultPullResponse(seenMask, records, cursor, hasMore, reset, serverHlc, epoch, rotationDue, keyRequests);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, VaultPullResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // records, cursor, hasMore and serverHlc are written every time because the constructor
         // requires them when decoding.
         KSerializer recordsSerializer = (KSerializer)VaultPullResponse.serializers[0].getValue();
         composite.encodeSerializableElement(descriptor, 0, recordsSerializer, value.records);
         composite.encodeStringElement(descriptor, 1, value.cursor);
         composite.encodeBooleanElement(descriptor, 2, value.hasMore);
         // Each optional element is written only when y(descriptor) returns true or its value
         // differs from the default. For example, with y false, reset false, epoch null,
         // rotationDue false and keyRequests 0, only the four required elements are written, and
         // decoding restores the same defaults.
         if (composite.shouldEncodeElementDefault(descriptor, 3) || value.reset) {
            composite.encodeBooleanElement(descriptor, 3, value.reset);
         }

         composite.encodeStringElement(descriptor, 4, value.serverHlc);
         if (composite.shouldEncodeElementDefault(descriptor, 5) || value.epoch != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.epoch);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 6) || value.rotationDue) {
            composite.encodeBooleanElement(descriptor, 6, value.rotationDue);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 7) || value.keyRequests != 0) {
            composite.encodeIntElement(descriptor, 7, value.keyRequests);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // This untyped bridge casts to VaultPullResponse, so any other type fails with
         // ClassCastException.
         serialize(encoder, (VaultPullResponse) value);
      }
   }
}
