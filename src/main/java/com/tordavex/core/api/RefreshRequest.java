/*
 * Holds a required refreshToken string and two optional strings, appVersion and distribution,
 * mapped to a three-element kotlinx.serialization structure. $serializer decodes the elements in
 * any order and sets one bit of seen per element. It hands the values to the checking constructor,
 * which requires only bit 1 and stores null for optional fields whose bits are clear. The
 * three-argument constructor serves direct construction. Encoding always writes refreshToken, and
 * writes the optional strings only when non-null unless y asks for defaults.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class RefreshRequest {
   public static final RefreshRequest.Companion Companion = new RefreshRequest.Companion();
   public final String appVersion;
   public final String distribution;
   public final String refreshToken;

   // Called by the serializer; the bits of seen mark the fields that were decoded.
   public RefreshRequest(String refreshToken, String appVersion, String distribution, int seen) {
      // Mask 1 is refreshToken alone. For example, seen 6 (both optional strings but no token)
      // gives 6 & 1 = 0, not 1, so the missing-field call runs.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, RefreshRequest.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.refreshToken = refreshToken;
         // Bit 2 is appVersion and bit 4 is distribution. A clear bit discards the passed argument
         // and stores null.
         if ((seen & 2) == 0) {
            this.appVersion = null;
         } else {
            this.appVersion = appVersion;
         }

         if ((seen & 4) == 0) {
            this.distribution = null;
         } else {
            this.distribution = distribution;
         }
      }
   }

   public RefreshRequest(String refreshToken, String appVersion, String distribution) {
      // getClass throws NullPointerException when refreshToken is null, so a request built this
      // way always carries a token. The two optional strings are stored as given.
      refreshToken.getClass();
      this.refreshToken = refreshToken;
      this.appVersion = appVersion;
      this.distribution = distribution;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RefreshRequest)) {
            return false;
         }

         RefreshRequest request = (RefreshRequest)other;
         if (!Intrinsics.areEqual(this.refreshToken, request.refreshToken)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.appVersion, request.appVersion)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.distribution, request.distribution)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is (token * 31 + appVersion hash) * 31 + distribution hash, with null parts
      // counted as 0. For example, a token hashing to 97 with both options null gives 97 * 31 * 31
      // = 93217.
      int hash = this.refreshToken.hashCode() * 31;
      String part = this.appVersion;
      // tail stays 0 unless distribution is non-null, so a null distribution adds nothing to the
      // hash.
      int tail = 0;
      int partHash;
      if (part == null) {
         partHash = 0;
      } else {
         partHash = part.hashCode();
      }

      // part is reused for distribution only after the appVersion hash has been taken from it.
      part = this.distribution;
      hash = (hash + partHash) * 31;
      if (part != null) {
         tail = part.hashCode();
      }

      return hash + tail;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ExceptionUtils.builderOf("RefreshRequest(refreshToken=", this.refreshToken, ", appVersion=", this.appVersion, ", distribution=");
      return ExceptionUtils.finish(builder, this.distribution, ")");
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final RefreshRequest.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         RefreshRequest.$serializer serializer = new RefreshRequest.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.RefreshRequest", (GeneratedSerializer)serializer, 3);
         serialDescriptor.addElement("refreshToken", false);
         // true marks appVersion and distribution as optional. They match bits 2 and 4, which the
         // constructor defaults to null.
         serialDescriptor.addElement("appVersion", true);
         serialDescriptor.addElement("distribution", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer string = StringSerializer.INSTANCE;
         // Index 0 uses the plain string serializer because refreshToken is required. Indices 1
         // and 2 use nullable wrappers.
         return new KSerializer[]{(KSerializer)string, (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)string), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)string)};
      }

      @Override
      public final RefreshRequest deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int reading = 1;
         int seen = 0;
         Object refreshToken = null;
         Object appVersion = null;
         Object distribution = null;

         while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Indices beyond 2 go to throwUnknownField, and decoding returns null
                        // without constructing a request.
                        throw new UnknownFieldException(index);
                     }

                     // The earlier value is passed back in, so a repeated distribution element
                     // leaves one value and bit 4 set.
                     distribution = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, distribution);
                     seen |= 4;
                  } else {
                     appVersion = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, appVersion);
                     seen |= 2;
                  }
               } else {
                  refreshToken = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
               }
            } else {
               reading = 0;
            }
         }

         input.endStructure(descriptor);
         return new RefreshRequest((String)refreshToken, (String)appVersion, (String)distribution, seen);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final void serialize(Encoder encoder, RefreshRequest value) {
         encoder.getClass();
         value.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         String refreshToken = value.refreshToken;
         String distribution = value.distribution;
         String appVersion = value.appVersion;
         // refreshToken is written every time, as the only required element.
         output.encodeStringElement(descriptor, 0, refreshToken);
         // y tells whether default values are written too.
         if (output.shouldEncodeElementDefault(descriptor, 1) || appVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, appVersion);
         }

         // distribution follows the same rule, with bit 4 on the decoding side.
         if (output.shouldEncodeElementDefault(descriptor, 2) || distribution != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, distribution);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (RefreshRequest)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Returns the shared $serializer created in its static block.
         return RefreshRequest.$serializer.INSTANCE;
      }
   }
}
