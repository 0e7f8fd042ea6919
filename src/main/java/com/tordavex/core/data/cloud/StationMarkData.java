/*
 * Records a long createdAt plus an optional station key and edition, with its own
 * kotlinx.serialization serializer. Only createdAt is required. deserialize tracks which of the
 * three elements arrived as bits 1, 2 and 4 of seen. The bitmask constructor rejects input without
 * bit 1 and turns absent optional elements into null. serialize always writes createdAt but writes
 * the two strings only when y returns true or the value is non-null, so a null key or edition can
 * be left out and still decode as null.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DecoderErrors;
import unnamed.FieldErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashMixer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StationMarkData {
  public static final Companion Companion = new Companion();
  public final long createdAt;
  public final String stationKey;
  public final String edition;

  // Used by the serializer: seen has one bit per decoded field, only createdAt is required.
  public StationMarkData(int seen, long createdAt, String stationKey, String edition) {
    // seen 6 (stationKey and edition present, createdAt absent) gives 6 & 1 = 0, so the helper
    // reports the missing element. The 0 that deserialize left in createdAt is never stored.
    if (1 != (seen & 1)) {
      FieldErrors.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.createdAt = createdAt;
    // Bit 2 marks stationKey and bit 4 marks edition. For seen 3, stationKey is kept and edition
    // becomes null.
    if ((seen & 2) == 0) {
      this.stationKey = null;
    } else {
      this.stationKey = stationKey;
    }
    if ((seen & 4) == 0) {
      this.edition = null;
      return;
    }
    this.edition = edition;
  }

  /**
   * Direct constructor: stores all three values as given, with no bit check.
   */
  public StationMarkData(long createdAt, String stationKey, String edition) {
    this.createdAt = createdAt;
    this.stationKey = stationKey;
    this.edition = edition;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof StationMarkData)) {
        return false;
      }
      StationMarkData stationMarkData = (StationMarkData) obj;
      if (this.createdAt != stationMarkData.createdAt) {
        return false;
      }
      if (!Intrinsics.areEqual(this.stationKey, stationMarkData.stationKey)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.edition, stationMarkData.edition)) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Long.hashCode XORs the upper and lower 32 bits of createdAt. For example, createdAt 1 with
    // both strings null gives ((1 * 31) + 0) * 31 + 0 = 961.
    int hashCode = Long.hashCode(this.createdAt) * 31;
    String stationKey = this.stationKey;
    int hashCode2 = (hashCode + (stationKey == null ? 0 : stationKey.hashCode())) * 31;
    String edition = this.edition;
    return hashCode2 + (edition != null ? edition.hashCode() : 0);
  }

  public String toString() {
    // Two helper calls build the text, the first taking createdAt as a long.
    return HashMixer.finishFields(HashMixer.beginBuilder("StationMarkData(createdAt=", this.createdAt, ", stationKey=", this.stationKey), ", edition=", this.edition, ")");
  }

  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.StationMarkData", INSTANCE, 3);
      serialDescriptor.addElement("createdAt", false);
      // The true flag makes these two elements optional, matching the null defaults in the bitmask
      // constructor.
      serialDescriptor.addElement("stationKey", true);
      serialDescriptor.addElement("edition", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, StationMarkData obj) {
      CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
      compositeEncoder.encodeLongElement(getDescriptor(), 0, obj.createdAt);
      // With y false and stationKey null, index 1 is skipped entirely; the reader then sees no bit
      // 2 and restores null.
      if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 1) || obj.stationKey != null) {
        compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, obj.stationKey);
      }
      if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 2) || obj.edition != null) {
        compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, obj.edition);
      }
      compositeEncoder.endStructure(getDescriptor());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (StationMarkData) obj);
    }

    @Override
    public StationMarkData deserialize(Decoder decoder) {
      boolean reading = true;
      String stationKey = null;
      String edition = null;
      int seen = 0;
      // createdAt starts at 0 only as a placeholder; without bit 1 in seen the constructor throws
      // before storing it.
      long createdAt = 0;
      CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
      while (reading) {
        int index = compositeDecoder.decodeElementIndex(getDescriptor());
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            createdAt = compositeDecoder.decodeLongElement(getDescriptor(), 0);
            seen |= 1;
            break;
          case 1:
            // The current stationKey is passed back in, so a repeated index 1 receives the earlier
            // value.
            stationKey = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, stationKey);
            seen |= 2;
            break;
          case 2:
            edition = (String) compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, edition);
            seen |= 4;
            break;
          default:
            // Indexes beyond 2 go to the helper; the null return ends the method only if the
            // helper does not throw.
            DecoderErrors.throwBadIndex(index);
            return null;
        }
      }
      compositeDecoder.endStructure(getDescriptor());
      return new StationMarkData(seen, createdAt, stationKey, edition);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableKSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableKSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
      // Index order: the long serializer for createdAt, then nullable string wrappers for the two
      // optional elements.
      return new KSerializer[]{LongSerializer.INSTANCE, nullableKSerializer, nullableKSerializer2};
    }
  }

  /** StationMarkData.serializer(), as the cloud source calls it: the companion's serializer, typed. */
  @SuppressWarnings("unchecked")
  public static KSerializer<StationMarkData> serializer() {
    return (KSerializer<StationMarkData>) (KSerializer) StationMarkData.$serializer.INSTANCE;
  }

  public static final class Companion {
    private Companion() {}

    public final KSerializer serializer() {
      return StationMarkData.$serializer.INSTANCE;
    }
  }
}
