/*
 * Holds a Trakt client id, access and refresh tokens, an expiry value and an optional username as
 * an immutable value, along with the kotlinx.serialization serializer that reads and writes it. On
 * input, $serializer.deserialize records every element it meets as one bit in a seen mask and
 * hands that mask to the bit-checking constructor, which enforces the four required fields and
 * lets username fall back to null. On output the same five elements are written in the same index
 * order, and username is skipped when null, so a stored value reads back equal. copy, equals and
 * hashCode treat all five fields as the value's identity.
 */
package com.tordavex.core.data.trakt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A stored Trakt account.
 */
@Serializable
public final class TraktAccount$Stored {
   public final String clientId;
   public final String accessToken;
   public final String refreshToken;
   public final long expiresAt;
   public final String username;
   public static final Companion Companion = new Companion();

   /**
    * The arguments come in a different order from the fields: expiresAt comes first, before
    * clientId, so callers must pass the long ahead of the four strings.
    */
   public TraktAccount$Stored(long expiresAt, String clientId, String accessToken, String refreshToken, String username) {
      super();
      this.clientId = clientId;
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.expiresAt = expiresAt;
      this.username = username;
   }

   // Used by the serializer; each bit of [seen] marks a field that was present in the input.
   public TraktAccount$Stored(int seen, long expiresAt, String clientId, String accessToken, String refreshToken, String username) {
      super();
      // Bits 1, 2, 4 and 8 stand for clientId, accessToken, refreshToken and expiresAt, and all
      // four must be set; seen = 11 (1 + 2 + 8) lacks bit 4, so refreshToken is reported missing
      // before any field is assigned.
      if(15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.clientId = clientId;
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.expiresAt = expiresAt;
      // Bit 16 marks username; when it is clear the argument is ignored and the field becomes
      // null, so seen = 15 gives a null username while seen = 31 keeps the decoded one.
      if((seen & 16) == 0) {
         this.username = null;
      } else {
         this.username = username;
      }

   }

   // Copies [stored]; each field whose bit is set in [mask] is taken from [stored] instead of the argument.
   public static TraktAccount$Stored copy(TraktAccount$Stored stored, String accessToken, String refreshToken, long expiresAt, String username, int mask) {
      // clientId has no mask bit and is always taken from stored, so a copy cannot change it and
      // mask bit 1 has no effect.
      String clientId = stored.clientId;

      // Each set bit discards the matching argument: mask = 10 (2 + 8) keeps stored's accessToken
      // and expiresAt but takes refreshToken and username from the arguments.
      if((mask & 2) != 0) {
         accessToken = stored.accessToken;
      }

      if((mask & 4) != 0) {
         refreshToken = stored.refreshToken;
      }

      if((mask & 8) != 0) {
         expiresAt = stored.expiresAt;
      }

      if((mask & 16) != 0) {
         username = stored.username;
      }

      return new TraktAccount$Stored(expiresAt, clientId, accessToken, refreshToken, username);
   }

   @Override
   public final int hashCode() {
      // Folds clientId, accessToken, refreshToken and expiresAt together with multiplier 31;
      // clientId.hashCode() is called directly, so clientId must be non-null here.
      int hash = DataClassSupport.mixLong(HashHelper.mix(HashHelper.mix(this.clientId.hashCode() * 31, 31, this.accessToken), 31, this.refreshToken), 31, this.expiresAt);
      String username = this.username;
      int usernameHash;
      // A null username adds 0, which agrees with equals treating two null usernames as equal.
      if(username == null) {
         usernameHash = 0;
      } else {
         usernameHash = username.hashCode();
      }

      return hash + usernameHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder result = builder.append("Stored(clientId=");
      String value = this.clientId;
      result = result.append(value);
      result = result.append(", accessToken=");
      value = this.accessToken;
      result = result.append(value);
      result = result.append(", refreshToken=");
      value = this.refreshToken;
      result = result.append(value);
      result = result.append(", expiresAt=");
      long expiresAt = this.expiresAt;
      result = result.append(expiresAt);
      String username = this.username;
      return HashMixer.finish(result, ", username=", username, ")");
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The identity check skips all field comparisons; otherwise the other object must be a
      // TraktAccount$Stored with every field equal.
      if(this != other) {
         if(!(other instanceof TraktAccount$Stored)) {
            return false;
         }

         TraktAccount$Stored stored = (TraktAccount$Stored)other;
         if(!Intrinsics.areEqual(this.clientId, stored.clientId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.accessToken, stored.accessToken)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.refreshToken, stored.refreshToken)) {
            return false;
         }

         // expiresAt is a primitive long, so it is compared by value rather than through
         // ObjectUtils.areEqual.
         if(this.expiresAt != stored.expiresAt) {
            return false;
         }

         if(!Intrinsics.areEqual(this.username, stored.username)) {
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
         // Element indices 0 to 4 follow the order of these addElement calls, and index n matches
         // bit 1 << n in the seen mask; childSerializers, deserialize and serialize all depend on
         // this order.
         PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.trakt.TraktAccount.Stored", serializer, 5);
         serialDescriptorImpl.addElement("clientId", false);
         serialDescriptorImpl.addElement("accessToken", false);
         serialDescriptorImpl.addElement("refreshToken", false);
         serialDescriptorImpl.addElement("expiresAt", false);
         // The true flag makes username optional, the only element allowed to be absent.
         serialDescriptorImpl.addElement("username", true);
         descriptor = serialDescriptorImpl;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Only username gets a nullable wrapper; the other four are plain strings and a long.
         KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
         return serializers;
      }

      @Override
      public final TraktAccount$Stored deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int seen = 0;
         String clientId = null;
         String accessToken = null;
         String refreshToken = null;
         String username = null;
         long expiresAt = 0L;
         boolean reading = true;
         // Reads elements in whatever order the decoder yields them until it returns -1; a
         // repeated element overwrites the earlier value.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  clientId = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  accessToken = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  refreshToken = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  expiresAt = input.decodeLongElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  // The value decoded so far is passed in as the previous value for this element.
                  username = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, username);
                  seen |= 16;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         // Missing required elements are detected only here, by the seen-mask constructor, after
         // the whole structure has been read.
         return new TraktAccount$Stored(seen, expiresAt, clientId, accessToken, refreshToken, username);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, TraktAccount$Stored stored) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String clientId = stored.clientId;
         String username = stored.username;
         output.encodeStringElement(descriptor, 0, clientId);
         output.encodeStringElement(descriptor, 1, stored.accessToken);
         output.encodeStringElement(descriptor, 2, stored.refreshToken);
         output.encodeLongElement(descriptor, 3, stored.expiresAt);
         // username is written only when non-null or when the encoder asks for defaults; an
         // omitted username reads back as null, so the round trip still yields an equal value.
         if(output.shouldEncodeElementDefault(descriptor, 4) || username != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, username);
         }

         output.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (TraktAccount$Stored)value);
      }
   }

   /** The typed serializer, for the Kotlin callers that name it as TraktAccount.Stored.serializer(). */
   public static KSerializer<TraktAccount$Stored> serializer() {
      return $serializer.INSTANCE;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }
}
