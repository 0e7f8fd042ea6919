/*
 * Wraps a packed long holding a float in its low 32 bits and a unit index in bits 32 to 39. Static
 * helpers decode raw values without creating instances. The index selects one of three UnitType
 * entries, whose values 0, 0x100000000 and 0x200000000 formatPacked reads as unspecified, sp and
 * em.
 */
package unnamed;

public final class TextUnitValue {
  public final long packedValue;

  public TextUnitValue(long packedValue) {
    this.packedValue = packedValue;
  }

  public static final boolean isSameRaw(long a, long b) {
    return a == b;
  }

  public static final UnitType[] UNIT_TYPES;

  public static final long getUnitBits(long raw) {
    // An index above 2 in bits 32 to 39 throws ArrayIndexOutOfBoundsException.
    return UNIT_TYPES[(int)((raw & 0xFF00000000L) >>> 32)].value;
  }

  public static final float getValue(long raw) {
    return Float.intBitsToFloat((int)(raw & 0xFFFFFFFFL));
  }

  public static final boolean isEm(long raw) {
    return (raw & 0xFF00000000L) == 0x0200000000L;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof TextUnitValue && isSameRaw(packedValue, ((TextUnitValue)other).packedValue);
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(packedValue);
  }

  @Override
  public final String toString() {
    return formatPacked(packedValue);
  }

  static {
    UNIT_TYPES = new UnitType[]{new UnitType(0L), new UnitType(0x0100000000L), new UnitType(0x0200000000L)};
  }

  public static final long UNSPECIFIED = LayoutUtils.packTextUnit(Float.NaN, 0L);

  /**
   * For example, unit bits 0x0100000000 with the float 14.0 in the low word format as 14.0.sp.
   */
  public static String formatPacked(long raw) {
    long unitBits = getUnitBits(raw);
    if(UnitType.isSame(unitBits, 0L)) {
      return "Unspecified";
    }
    if(UnitType.isSame(unitBits, 0x0100000000L)) {
      return String.valueOf(getValue(raw)) + ".sp";
    }
    if(UnitType.isSame(unitBits, 0x0200000000L)) {
      return String.valueOf(getValue(raw)) + ".em";
    }
    return "Invalid";
  }
}
