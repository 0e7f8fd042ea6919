/*
 * Holds four required strings and a required long pinnedAt, with its own kotlinx.serialization
 * serializer reached through Companion.serializer. Every element is mandatory. serialize writes
 * all five unconditionally by index. deserialize collects them in any order, setting one bit per
 * element in seen, and the bitmask constructor checks that all five bits are present. The
 * descriptor puts pinnedAt last at index 4 although both constructors take it first, so index, bit
 * and parameter order must be kept in step by hand when fields change.
 */
package com.tordavex.core.data.cloud;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DecoderErrors;
import unnamed.ExceptionUtils;
import unnamed.FieldErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HashHelper;
import unnamed.HashMixer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StationPinData {
  public static final Companion Companion = new Companion();
  public final String stationKey;
  public final String edition;
  public final String sourceId;
  public final String remoteKey;
  public final long pinnedAt;

  // Used by the serializer: seen has one bit per decoded field, all five fields are required.
  public StationPinData(int seen, long pinnedAt, String stationKey, String edition, String sourceId, String remoteKey) {
    // 0x1f is 31, the five low bits. seen 15 means pinnedAt's bit 16 never arrived, so 15 & 31 =
    // 15 fails the check and the helper reports it.
    if (31 != (seen & 0x1f)) {
      FieldErrors.throwMissingFields(seen, 31, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Every field is assigned unconditionally, because the check above has already proved all five
    // were decoded.
    this.stationKey = stationKey;
    this.edition = edition;
    this.sourceId = sourceId;
    this.remoteKey = remoteKey;
    this.pinnedAt = pinnedAt;
  }

  /**
   * Direct constructor with no check; pinnedAt comes first here too.
   */
  public StationPinData(long pinnedAt, String stationKey, String edition, String sourceId, String remoteKey) {
    this.stationKey = stationKey;
    this.edition = edition;
    this.sourceId = sourceId;
    this.remoteKey = remoteKey;
    this.pinnedAt = pinnedAt;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof StationPinData)) {
        return false;
      }
      StationPinData stationPinData = (StationPinData) obj;
      // Strings are compared first and pinnedAt last, following declaration order.
      if (!Intrinsics.areEqual(this.stationKey, stationPinData.stationKey)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.edition, stationPinData.edition)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sourceId, stationPinData.sourceId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.remoteKey, stationPinData.remoteKey)) {
        return false;
      }
      if (this.pinnedAt != stationPinData.pinnedAt) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Chains the four strings with multiplier 31, starting from stationKey's hash.
    // Long.hashCode(pinnedAt) is then added without a further multiply, so pinnedAt contributes
    // its XOR-folded 32-bit value directly.
    int hash = HashHelper.hashField(HashHelper.hashField(HashHelper.hashField(this.stationKey.hashCode() * 31, 31, this.edition), 31, this.sourceId), 31, this.remoteKey);
    return Long.hashCode(this.pinnedAt) + hash;
  }

  public String toString() {
    StringBuilder sb = ExceptionUtils.startBuilder("StationPinData(stationKey=", this.stationKey, ", edition=", this.edition, ", sourceId=");
    ExceptionUtils.appendParts(sb, this.sourceId, ", remoteKey=", this.remoteKey, ", pinnedAt=");
    // pinnedAt is appended as a long by the last helper, which also adds the closing parenthesis.
    return HashMixer.appendLongAndFinish(sb, this.pinnedAt, ")");
  }

  /** StationPinData.serializer(), as the cloud source calls it: the companion's serializer, typed. */
  @SuppressWarnings("unchecked")
  public static KSerializer<StationPinData> serializer() {
    return (KSerializer<StationPinData>) (KSerializer) StationPinData.$serializer.INSTANCE;
  }

  public static final class Companion {
    private Companion() {}

    public final KSerializer serializer() {
      return StationPinData.$serializer.INSTANCE;
    }
  }

  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.StationPinData", INSTANCE, 5);
      // All five flags are false, so none of the elements may be omitted from input.
      serialDescriptor.addElement("stationKey", false);
      serialDescriptor.addElement("edition", false);
      serialDescriptor.addElement("sourceId", false);
      serialDescriptor.addElement("remoteKey", false);
      serialDescriptor.addElement("pinnedAt", false);
      descriptor = serialDescriptor;
    }

    private $serializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, StationPinData obj) {
      // There is no optional-element condition here: every element is written, with the long last
      // at index 4.
      CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
      compositeEncoder.encodeStringElement(getDescriptor(), 0, obj.stationKey);
      compositeEncoder.encodeStringElement(getDescriptor(), 1, obj.edition);
      compositeEncoder.encodeStringElement(getDescriptor(), 2, obj.sourceId);
      compositeEncoder.encodeStringElement(getDescriptor(), 3, obj.remoteKey);
      compositeEncoder.encodeLongElement(getDescriptor(), 4, obj.pinnedAt);
      compositeEncoder.endStructure(getDescriptor());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (StationPinData) obj);
    }

    @Override
    public StationPinData deserialize(Decoder decoder) {
      boolean reading = true;
      int seen = 0;
      // pinnedAt holds 0 and the strings hold null until their indexes arrive. None of these
      // placeholders survive, because the constructor demands all five bits.
      long pinnedAt = 0;
      String stationKey = null;
      String edition = null;
      String sourceId = null;
      String remoteKey = null;
      CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
      while (reading) {
        int index = compositeDecoder.decodeElementIndex(getDescriptor());
        switch (index) {
          case -1:
            reading = false;
            break;
          case 0:
            stationKey = compositeDecoder.decodeStringElement(getDescriptor(), 0);
            seen |= 1;
            break;
          case 1:
            edition = compositeDecoder.decodeStringElement(getDescriptor(), 1);
            seen |= 2;
            break;
          case 2:
            sourceId = compositeDecoder.decodeStringElement(getDescriptor(), 2);
            seen |= 4;
            break;
          case 3:
            remoteKey = compositeDecoder.decodeStringElement(getDescriptor(), 3);
            seen |= 8;
            break;
          case 4:
            // Bit 16 marks pinnedAt, the only non-string element in the loop.
            pinnedAt = compositeDecoder.decodeLongElement(getDescriptor(), 4);
            seen |= 16;
            break;
          default:
            // Indexes beyond 4 go to the helper; the null return ends the method only if the
            // helper does not throw.
            DecoderErrors.throwBadIndex(index);
            return null;
        }
      }
      compositeDecoder.endStructure(getDescriptor());
      // pinnedAt is passed before the strings to match the constructor's parameter order, not the
      // element order.
      return new StationPinData(seen, pinnedAt, stationKey, edition, sourceId, remoteKey);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Four plain string serializers cover indexes 0 to 3, then the long serializer covers
      // pinnedAt at index 4. None are nullable because every element is required.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
    }
  }
}
