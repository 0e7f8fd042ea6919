/*
 * Holds an entitlement answer and converts it to and from a serialized form through the nested
 * $serializer. Decoding reads elements by index in any order and records each one seen as a bit in
 * a mask. It then hands that mask to the mask-taking constructor, which rejects the object if a
 * required element is absent and fills defaults for premiumUntil and autoRenewing. Encoding writes
 * elements in index order and leaves out those two optional elements when they hold their
 * defaults, unless the format asks for defaults. Mask bits, descriptor element order and the
 * childSerializers order must stay in step.
 */
package com.tordavex.core.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.LazyKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import com.tordavex.core.api.EntitlementSource;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;

/**
 * An immutable value type whose fields are public and final; equals, hashCode and toString all
 * cover all seven fields.
 */
@Serializable
public final class EntitlementResponse {
   /**
    * Static access to the singleton $serializer, through Companion.serializer().
    */
   public static final Companion Companion = new Companion();
   public final boolean autoRenewing;
   public final String obfuscatedAccountId;
   /**
    * Null either when the element was absent or when it was decoded as an explicit null.
    */
   public final Long premiumUntil;
   public final boolean premium;
   public final EntitlementSource source;
   public final String token;
   public final long tokenExpiresIn;
   /**
    * Has one slot per element index; only index 1 (source) holds a lazily created serializer, and
    * the other slots stay null because childSerializers and deserialize use fixed serializers for
    * those elements.
    */
   public static final Lazy[] $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EntitlementSource.Companion.serializer()), null, null, null, null, null};

   public EntitlementResponse(int seenMask, boolean premium, EntitlementSource source, Long premiumUntil, boolean autoRenewing, String token, long tokenExpiresIn, String obfuscatedAccountId) {
      // premium, source, token, tokenExpiresIn and obfuscatedAccountId must all be present
      if ((seenMask & 115) != 115) {
         // Example: seenMask 3, where only premium and source were read, gives 3 & 115 = 3, which
         // is not 115; the call gets both masks and the descriptor, which carries the element
         // names.
         PluginExceptionsKt.throwMissingFieldException(seenMask, 115, EntitlementResponse.$serializer.INSTANCE.getDescriptor());
         // Only ends this branch for the compiler, so the final fields need no assignment on this
         // path.
         throw null;
      }

      this.premium = premium;
      this.source = source;
      // A clear bit means the element was absent, so the parameter is ignored and the field takes
      // its default, here null and false for autoRenewing below.
      if ((seenMask & 4) == 0) {
         this.premiumUntil = null;
      } else {
         this.premiumUntil = premiumUntil;
      }

      if ((seenMask & 8) == 0) {
         this.autoRenewing = false;
      } else {
         this.autoRenewing = autoRenewing;
      }

      // Required fields are assigned without testing their bits, because the mask check above
      // already guaranteed them.
      this.token = token;
      this.tokenExpiresIn = tokenExpiresIn;
      this.obfuscatedAccountId = obfuscatedAccountId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof com.tordavex.core.api.EntitlementResponse)) {
         return false;
      } else {
         com.tordavex.core.api.EntitlementResponse response = (com.tordavex.core.api.EntitlementResponse)other;
         if (this.premium != response.premium) {
            return false;
         } else if (this.source != response.source) {
            return false;
         } else if (!Intrinsics.areEqual(this.premiumUntil, response.premiumUntil)) {
            return false;
         } else if (this.autoRenewing != response.autoRenewing) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, response.token)) {
            return false;
         } else if (this.tokenExpiresIn != response.tokenExpiresIn) {
            return false;
         } else {
            return Intrinsics.areEqual(this.obfuscatedAccountId, response.obfuscatedAccountId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields in the same order that equals checks them, using the multiply-by-31
      // scheme, so equal objects hash equally; a null premiumUntil contributes 0.
      int result = Boolean.hashCode(this.premium);
      int sourceHash = this.source.hashCode();
      Long premiumUntil = this.premiumUntil;
      int premiumUntilHash;
      if (premiumUntil == null) {
         premiumUntilHash = 0;
      } else {
         premiumUntilHash = premiumUntil.hashCode();
      }

      result = (result * 31 + sourceHash) * 31 + premiumUntilHash;
      int autoRenewingHash = Boolean.hashCode(this.autoRenewing);
      return (((result * 31 + autoRenewingHash) * 31 + this.token.hashCode()) * 31 + Long.hashCode(this.tokenExpiresIn)) * 31 + this.obfuscatedAccountId.hashCode();
   }

   @Override
   public final String toString() {
      return "EntitlementResponse(premium=" + this.premium + ", source=" + this.source + ", premiumUntil=" + this.premiumUntil + ", autoRenewing=" + this.autoRenewing + ", token=" + this.token + ", tokenExpiresIn=" + this.tokenExpiresIn + ", obfuscatedAccountId=" + this.obfuscatedAccountId + ')';
   }

   /**
    * Always returns the same $serializer instance.
    */
   public static final class Companion {
      public final KSerializer serializer() {
         return com.tordavex.core.api.EntitlementResponse.$serializer.INSTANCE;
      }
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final EntitlementResponse.$serializer INSTANCE = new EntitlementResponse.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // the second argument marks an element as optional
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.EntitlementResponse", INSTANCE, 7);
         // The order of these calls fixes indices 0 to 6, which deserialize, serialize,
         // childSerializers and the constructor's mask bits all rely on; reordering one of them
         // alone breaks decoding.
         serialDescriptor.addElement("premium", false);
         serialDescriptor.addElement("source", false);
         serialDescriptor.addElement("premiumUntil", true);
         serialDescriptor.addElement("autoRenewing", true);
         serialDescriptor.addElement("token", false);
         serialDescriptor.addElement("tokenExpiresIn", false);
         serialDescriptor.addElement("obfuscatedAccountId", false);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] childSerializers = $childSerializers;
         // Array order matches the element indices; only premiumUntil is wrapped as nullable,
         // because it is the one field that may hold null.
         return new KSerializer[]{(KSerializer)BooleanSerializer.INSTANCE, (KSerializer)childSerializers[1].getValue(), BuiltinSerializersKt.getNullable((KSerializer)LongSerializer.INSTANCE), (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
      }

      @Override
      public final EntitlementResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] childSerializers = $childSerializers;
         // These locals hold placeholders until an element is read; the constructor decides from
         // seenMask, not from these values, whether a default applies.
         int seenMask = 0;
         boolean premium = false;
         boolean autoRenewing = false;
         EntitlementSource source = null;
         Long premiumUntil = null;
         String token = null;
         String obfuscatedAccountId = null;
         long tokenExpiresIn = 0L;
         boolean reading = true;

         while(reading) {
            // The loop runs until index -1; elements may come in any order, and a repeated element
            // overwrites the earlier value while its bit stays set.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               premium = composite.decodeBooleanElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               source = (EntitlementSource)composite.decodeSerializableElement(descriptor, 1, (KSerializer)childSerializers[1].getValue(), source);
               seenMask |= 2;
               break;
            case 2:
               // An explicit null still sets bit 4, which gives the same null field as an absent
               // element.
               premiumUntil = (Long)composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer)LongSerializer.INSTANCE, premiumUntil);
               seenMask |= 4;
               break;
            case 3:
               autoRenewing = composite.decodeBooleanElement(descriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               token = composite.decodeStringElement(descriptor, 4);
               seenMask |= 16;
               break;
            case 5:
               tokenExpiresIn = composite.decodeLongElement(descriptor, 5);
               seenMask |= 32;
               break;
            case 6:
               obfuscatedAccountId = composite.decodeStringElement(descriptor, 6);
               seenMask |= 64;
               break;
            default:
               // Any index outside 0 to 6 goes here; the return null that follows only ends the
               // method if that call returns.
               throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before construction, so it is finished even when the
         // required-field check in the constructor then fails.
         composite.endStructure(descriptor);
         return new EntitlementResponse(seenMask, premium, source, premiumUntil, autoRenewing, token, tokenExpiresIn, obfuscatedAccountId);
      }

      /**
       * Required elements are always written; optional ones are skipped only when they equal the
       * defaults the constructor would restore.
       */
      public final void serialize(Encoder encoder, EntitlementResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] childSerializers = $childSerializers;
         boolean premium = value.premium;
         boolean autoRenewing = value.autoRenewing;
         Long premiumUntil = value.premiumUntil;
         composite.encodeBooleanElement(descriptor, 0, premium);
         composite.encodeSerializableElement(descriptor, 1, (KSerializer)childSerializers[1].getValue(), value.source);
         // y reports whether the format wants default values written
         if (composite.shouldEncodeElementDefault(descriptor, 2) || premiumUntil != null) {
            // Example: premiumUntil null, with defaults not requested, leaves index 2 out, and
            // decoding that output restores null through the cleared bit 4.
            composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer)LongSerializer.INSTANCE, premiumUntil);
         }

         // false is the constructor default, so autoRenewing is written only when it is true or
         // when defaults are requested.
         if (composite.shouldEncodeElementDefault(descriptor, 3) || autoRenewing) {
            composite.encodeBooleanElement(descriptor, 3, autoRenewing);
         }

         composite.encodeStringElement(descriptor, 4, value.token);
         composite.encodeLongElement(descriptor, 5, value.tokenExpiresIn);
         composite.encodeStringElement(descriptor, 6, value.obfuscatedAccountId);
         composite.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // A bridge for the untyped interface method; a value of any other type fails the cast
         // with ClassCastException.
         serialize(encoder, (EntitlementResponse)value);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }
}
