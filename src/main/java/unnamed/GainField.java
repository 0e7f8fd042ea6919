/*
 * Decodes a packed integer into an immutable gain entry made of a signed gain, a name code and an
 * originator code. decode is the only path from raw bits. equals compares all three fields, using
 * Float.compare for the gain, and hashCode combines the same three fields.
 */
package unnamed;

/**
 * Gain entry decoded from a packed value: bits 0..8 hold the magnitude in
 * tenths, bit 9 the sign, bits 10..12 the originator and bits 13..15 the name.
 */
@SuppressWarnings("all")
public final class GainField {
  public final int name;
  public final int originator;
  public final float gain;

  public GainField(float gain, int name, int originator) {
    this.name = name;
    this.originator = originator;
    this.gain = gain;
  }

  /** Returns null when the name bits are zero. */
  public static GainField decode(int value) {
    // The name sits in bits 13..15. A zero name means there is no entry, so null is returned
    // before any other field is read.
    int gainName = (value >> 13) & 7;
    if (gainName == 0) {
      return null;
    }

    int sign = (value & 512) != 0 ? -1 : 1;
    // The sign is applied in int arithmetic before the float division. For example, 8729 (8192 +
    // 512 + 25) decodes to name 1, originator 0 and gain -2.5.
    float gain = (value & 511) * sign / 10f;
    int originator = (value >> 10) & 7;

    return new GainField(gain, gainName, originator);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof GainField)) {
      return false;
    }
    GainField other = (GainField) obj;
    return this.name == other.name && this.originator == other.originator && Float.compare(this.gain, other.gain) == 0;
  }

  @Override
  public final int hashCode() {
    int result = name;
    result = 31 * result + originator;
    result = 31 * result + Float.hashCode(gain);
    return result;
  }

  @Override
  public final String toString() {
    return "GainField{" +
      "name=" + name +
      ", originator=" + originator +
      ", gain=" + gain +
      '}';
  }
}
