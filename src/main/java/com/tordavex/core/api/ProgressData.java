/*
 * Carries playback progress for one item. It holds three required identifying strings, an optional
 * seriesKey, a required position and duration in milliseconds, and optional completed and hidden
 * flags. $serializer decodes elements in any order through a switch and records each one in the
 * seen bitmask. The checking constructor requires the five mandatory bits, then fills optional
 * fields with null or false when their bits are clear. The second constructor assigns every field
 * as given, for values built directly in code. On encoding, optional fields that hold their
 * defaults are skipped unless y asks for defaults, so decoding that output restores the same
 * values.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.HashHelper;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ProgressData {
   public static final ProgressData.Companion Companion = new ProgressData.Companion();
   public final boolean completed;
   public final long durationMs;
   public final boolean hidden;
   public final String kind;
   public final long positionMs;
   public final String remoteKey;
   public final String seriesKey;
   public final String sourceId;

   // Called by the serializer; the bits of seen mark the fields that were decoded.
   public ProgressData(int seen, String sourceId, String remoteKey, String kind, String seriesKey, long positionMs, long durationMs, boolean completed, boolean hidden) {
      if (55 != (seen & 55)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 55, ProgressData.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.sourceId = sourceId;
         this.remoteKey = remoteKey;
         this.kind = kind;
         // Bit 8 belongs to seriesKey. When it is clear the passed value is ignored and the field
         // is null, the same result as a decoded explicit null.
         if ((seen & 8) == 0) {
            this.seriesKey = null;
         } else {
            this.seriesKey = seriesKey;
         }

         this.positionMs = positionMs;
         this.durationMs = durationMs;
         // Bits 64 and 128 cover completed and hidden, and absent flags become false. So seen of
         // exactly 55 gives seriesKey null, completed false and hidden false.
         if ((seen & 64) == 0) {
            this.completed = false;
         } else {
            this.completed = completed;
         }

         if ((seen & 128) == 0) {
            this.hidden = false;
         } else {
            this.hidden = hidden;
         }
      }
   }

   /**
    * getClass on remoteKey and kind throws NullPointerException when either is null. seriesKey may
    * be null, and the numbers and flags are stored unchanged.
    */
   public ProgressData(String sourceId, String remoteKey, String kind, String seriesKey, long positionMs, long durationMs, boolean completed, boolean hidden) {
      remoteKey.getClass();
      kind.getClass();
      this.sourceId = sourceId;
      this.remoteKey = remoteKey;
      this.kind = kind;
      this.seriesKey = seriesKey;
      this.positionMs = positionMs;
      this.durationMs = durationMs;
      this.completed = completed;
      this.hidden = hidden;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ProgressData)) {
            return false;
         }

         ProgressData data = (ProgressData)other;
         // Fields are compared in descriptor order. Strings go through ObjectUtils.areEqual, and
         // the longs and booleans are compared by value.
         if (!Intrinsics.areEqual(this.sourceId, data.sourceId)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.remoteKey, data.remoteKey)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.kind, data.kind)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.seriesKey, data.seriesKey)) {
            return false;
         }

         if (this.positionMs != data.positionMs) {
            return false;
         }

         if (this.durationMs != data.durationMs) {
            return false;
         }

         if (this.completed != data.completed) {
            return false;
         }

         if (this.hidden != data.hidden) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds sourceId, remoteKey and kind with multiplier 31, then adds the seriesKey hash, which
      // is 0 when seriesKey is null.
      int hash = HashHelper.hashString(HashHelper.hashString(this.sourceId.hashCode() * 31, 31, this.remoteKey), 31, this.kind);
      String series = this.seriesKey;
      int seriesHash;
      if (series == null) {
         seriesHash = 0;
      } else {
         seriesHash = series.hashCode();
      }

      // After the seriesKey step the sum is scaled by 31, then positionMs, durationMs and
      // completed are folded in with multiplier 31. hidden is added last, so every field that
      // equals compares takes part.
      int partial = HashHelper.hashBoolean(ExceptionUtils.hashLong(ExceptionUtils.hashLong((hash + seriesHash) * 31, 31, this.positionMs), 31, this.durationMs), 31, this.completed);
      return Boolean.hashCode(this.hidden) + partial;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ExceptionUtils.builderOf("ProgressData(sourceId=", this.sourceId, ", remoteKey=", this.remoteKey, ", kind=");
      ExceptionUtils.appendAll(builder, this.kind, ", seriesKey=", this.seriesKey, ", positionMs=");
      builder.append(this.positionMs);
      ExceptionUtils.appendLong(builder, ", durationMs=", this.durationMs, ", completed=");
      builder.append(this.completed);
      builder.append(", hidden=");
      builder.append(this.hidden);
      builder.append(")");
      return builder.toString();
   }

   @Deprecated
   public static final class $serializer implements GeneratedSerializer {
      public static final ProgressData.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         ProgressData.$serializer serializer = new ProgressData.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.api.ProgressData", (GeneratedSerializer)serializer, 8);
         // The flags mark sourceId, remoteKey, kind, positionMs and durationMs as required, and
         // seriesKey, completed and hidden as optional. The constructor's mask 55 and its bits 8,
         // 64 and 128 mirror this split.
         serialDescriptor.addElement("sourceId", false);
         serialDescriptor.addElement("remoteKey", false);
         serialDescriptor.addElement("kind", false);
         serialDescriptor.addElement("seriesKey", true);
         serialDescriptor.addElement("positionMs", false);
         serialDescriptor.addElement("durationMs", false);
         serialDescriptor.addElement("completed", true);
         serialDescriptor.addElement("hidden", true);
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         StringSerializer string = StringSerializer.INSTANCE;
         // The order must match the element indices: three strings, a nullable string for
         // seriesKey, two longs and two booleans.
         return new KSerializer[]{(KSerializer)string, (KSerializer)string, (KSerializer)string, (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)string), (KSerializer)LongSerializer.INSTANCE, (KSerializer)LongSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE};
      }

      @Override
      public final ProgressData deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int reading = 1;
         boolean completed = false;
         boolean hidden = false;
         Object sourceId = null;
         Object remoteKey = null;
         Object kind = null;
         Object seriesKey = null;
         // Starting values of required locals never reach an object, since their bits stay clear
         // and the mask check fails. Optional locals start at the same null and false that the
         // constructor substitutes.
         int seen = 0;
         long positionMs = 0L;
         long durationMs = 0L;

         while(reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            // -1 ends the loop, and any index above 7 falls through to the default branch.
            case -1:
               reading = 0;
               break;
            case 0:
               sourceId = input.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               remoteKey = input.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               kind = input.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               // The earlier seriesKey is passed back in, so a repeated element still ends with
               // one value and bit 8 set.
               seriesKey = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, seriesKey);
               seen |= 8;
               break;
            case 4:
               positionMs = input.decodeLongElement(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               durationMs = input.decodeLongElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               completed = input.decodeBooleanElement(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               hidden = input.decodeBooleanElement(descriptor, 7);
               seen |= 128;
               break;
            default:
               // An unknown index stops decoding, and null is returned instead of an object.
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(descriptor);
         return new ProgressData(seen, (String)sourceId, (String)remoteKey, (String)kind, (String)seriesKey, positionMs, durationMs, completed, hidden);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      public final void serialize(Encoder encoder, ProgressData value) {
         encoder.getClass();
         value.getClass();
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         boolean hidden = value.hidden;
         boolean completed = value.completed;
         String seriesKey = value.seriesKey;
         // Required elements are written every time, in index order.
         output.encodeStringElement(descriptor, 0, value.sourceId);
         output.encodeStringElement(descriptor, 1, value.remoteKey);
         output.encodeStringElement(descriptor, 2, value.kind);
         // y tells whether default values are written too.
         if (output.shouldEncodeElementDefault(descriptor, 3) || seriesKey != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, seriesKey);
         }

         output.encodeLongElement(descriptor, 4, value.positionMs);
         output.encodeLongElement(descriptor, 5, value.durationMs);
         // completed is written only when true or when y asks for defaults. A false value is left
         // out and decodes back to false because bit 64 stays clear.
         if (output.shouldEncodeElementDefault(descriptor, 6) || completed) {
            output.encodeBooleanElement(descriptor, 6, completed);
         }

         // hidden follows the same rule, with bit 128 on the decoding side.
         if (output.shouldEncodeElementDefault(descriptor, 7) || hidden) {
            output.encodeBooleanElement(descriptor, 7, hidden);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (ProgressData)value);
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Returns the single $serializer, so every caller shares one descriptor.
         return ProgressData.$serializer.INSTANCE;
      }
   }
}
