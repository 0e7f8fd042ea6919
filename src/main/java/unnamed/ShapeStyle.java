/*
 * Immutable description of a labelled rectangle given by four edge coordinates, with a border
 * shape, duration, count and enabled flag. Each construction takes the next value of a shared
 * counter as its serial, but equals and hashCode ignore serial, so styles built from identical
 * arguments compare equal.
 */
package unnamed;

public final class ShapeStyle {
   /**
    * The constructor increments instanceCount only while holding this monitor, so constructions on
    * different threads get distinct serials.
    */
   public static final PlatformProvider COUNTER_LOCK = new PlatformProvider((byte) 2);
   public static int instanceCount = 0;
   public final String label;
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public final BorderSpec shape;
   public final long duration;
   public final int count;
   public final boolean enabled;
   public final int serial;

   public ShapeStyle(String title, float startX, float startY, float endX, float endY, BorderSpec shape, long duration, int delayMs, boolean pulsing) {
      int serialNumber;
      synchronized (COUNTER_LOCK) {
         // Post-increment hands out the old value: the first style gets serial 0, the second 1.
         serialNumber = instanceCount++;
      }

      this.label = title;
      this.left = startX;
      this.top = startY;
      this.right = endX;
      this.bottom = endY;
      this.shape = shape;
      this.duration = duration;
      this.count = delayMs;
      this.enabled = pulsing;
      this.serial = serialNumber;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShapeStyle)) {
         return false;
      } else {
         ShapeStyle that = (ShapeStyle)other;
         String otherLabel = that.label;
         // Fields are checked in declaration order and the first mismatch returns false; shape is
         // dereferenced directly, so it must be non-null.
         if (!ObjectHelper.areEqual(this.label, otherLabel)) {
            return false;
         } else if (!DpMath.areEqual(this.left, that.left)) {
            return false;
         } else if (!DpMath.areEqual(this.top, that.top)) {
            return false;
         } else if (this.right != that.right) {
            return false;
         } else if (this.bottom != that.bottom) {
            return false;
         } else if (!this.shape.equals(that.shape)) {
            return false;
         } else {
            long otherDuration = that.duration;
            int defaultMarker = TimeDefaults.DEFAULT;
            if (!LongCompare.areEqual(this.duration, otherDuration)) {
               return false;
            } else if (this.count != that.count) {
               return false;
            } else {
               return this.enabled == that.enabled;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // Seeds with label's hash times 31, then folds each later field with multiplier 31 in the
      // order equals uses; label must be non-null.
      int hash = MiscUtils.hashFloat(this.left, this.label.hashCode() * 31, 31);
      hash = MiscUtils.hashFloat(this.top, hash, 31);
      hash = MiscUtils.hashFloat(this.right, hash, 31);
      hash = MiscUtils.hashFloat(this.bottom, hash, 31);
      hash = (hash + this.shape.hashCode()) * 31;
      int defaultMarker = TimeDefaults.DEFAULT;
      hash = LongHasher.hash(hash, 31, this.duration);
      hash = MiscUtils.hashInt(this.count, hash, 31);
      return hash + Boolean.hashCode(this.enabled);
   }
}
