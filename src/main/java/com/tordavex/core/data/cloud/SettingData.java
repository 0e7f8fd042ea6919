/*
 * Wraps a single required string value together with its kotlinx.serialization serializer.
 * deserialize records whether the value element appeared and hands that flag to the checking
 * constructor, which rejects input without it. serialize always writes the one element at index 0.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SettingData {
  public static final Companion Companion = new Companion();
  public final String value;

  // Used by the serializer: seen has one bit per decoded field, the value is required.
  public SettingData(String value, int seen) {
    // Only bit 1 exists. seen 0 means the input had no value element, so the helper gets the
    // expected mask 1 and the descriptor.
    if (1 != (seen & 1)) {
      FieldErrors.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.value = value;
  }

  /**
   * Direct constructor without the bit check.
   */
  public SettingData(String value) {
    this.value = value;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof SettingData)) {
        return false;
      }
      SettingData settingData = (SettingData) obj;
      if (!Intrinsics.areEqual(this.value, settingData.value)) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Uses the string's own hash with no multiplier because there is only one field.
    return this.value.hashCode();
  }

  public String toString() {
    return ExceptionUtils.singleString("SettingData(value=", this.value, ")");
  }

  @Deprecated
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.tordavex.core.data.cloud.SettingData", INSTANCE, 1);
      serialDescriptor.addElement("value", false);
      descriptor = serialDescriptor;
    }

    private $serializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, SettingData obj) {
      CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
      compositeEncoder.encodeStringElement(getDescriptor(), 0, obj.value);
      compositeEncoder.endStructure(getDescriptor());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (SettingData) obj);
    }

    @Override
    public SettingData deserialize(Decoder decoder) {
      boolean reading = true;
      int seen = 0;
      String value = null;
      CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
      // decodeElementIndex returns -1 at the end of the structure, and 0 is the only element
      // index. A repeated value overwrites the earlier one while seen stays 1.
      while (reading) {
        int index = compositeDecoder.decodeElementIndex(getDescriptor());
        if (index == -1) {
          reading = false;
        } else if (index == 0) {
          value = compositeDecoder.decodeStringElement(getDescriptor(), 0);
          seen = 1;
        } else {
          // Any index other than -1 or 0 goes to the helper; the null return ends the method only
          // if the helper does not throw.
          DecoderErrors.throwBadIndex(index);
          return null;
        }
      }
      compositeDecoder.endStructure(getDescriptor());
      // In this constructor value comes before seen in the parameter list.
      return new SettingData(value, seen);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
      // One entry for element 0, a plain rather than nullable string serializer, because the
      // element is required.
      return new KSerializer[]{StringSerializer.INSTANCE};
    }
  }

  /** SettingData.serializer(), as CloudSettingsRepository calls it: the companion's serializer, typed. */
  @SuppressWarnings("unchecked")
  public static KSerializer<SettingData> serializer() {
    return (KSerializer<SettingData>) (KSerializer) SettingData.$serializer.INSTANCE;
  }

  public static final class Companion {
    private Companion() {}

    public final KSerializer serializer() {
      return SettingData.$serializer.INSTANCE;
    }
  }
}
