/*
 * Immutable hybrid logical clock stamp made of millis, counter and node id, checked for range when
 * it is built. Stamps compare by millis, then counter, then node id. toString joins a 16-wide
 * padded millis, a 4-wide padded lowercase hex counter and the node id with hyphens, the layout
 * hlcRegex describes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class HybridLogicalClock implements Comparable {

   public static final HlcCompanion Companion = new HlcCompanion();
   public static final Regex nodeIdRegex = new Regex("[0-9a-z]{1,36}");
   public static final Regex hlcRegex = new Regex("([0-9]{16})-([0-9a-f]{4})-([0-9a-z]{1,36})");
   public final long millis;
   public final int counter;
   public final String nodeId;

   public HybridLogicalClock(long millis, int counter, String nodeId) {
      this.millis = millis;
      this.counter = counter;
      this.nodeId = nodeId;
      // Accepted ranges: millis 0 to 9999999999999999, which fits 16 digits; counter 0 to 65535,
      // which fits 4 hex digits; and a node id that satisfies nodeIdRegex. For example, counter
      // 65536 fails.
      if (0L > millis || millis >= 10000000000000000L || counter < 0 || counter >= 65536 || !nodeIdRegex.matches(nodeId)) {
         IllegalStateReporter.fail("invalid HLC");
         throw null;
      }
   }

   /** The stamp's millis under SyncEngine's name (HlcTimestamp.wallTime). */
   public long getWallTime() {
      return this.millis;
   }

   /** Reads toString's form back (hlcRegex); null for text that does not match or is out of range. */
   public static HybridLogicalClock parse(String text) {
      if (text == null) {
         return null;
      }
      kotlin.text.MatchResult match = hlcRegex.matchEntire(text);
      if (match == null) {
         return null;
      }
      java.util.List<String> groups = match.getGroupValues();
      try {
         return new HybridLogicalClock(Long.parseLong(groups.get(1)), Integer.parseInt(groups.get(2), 16), groups.get(3));
      } catch (RuntimeException e) {
         return null;
      }
   }

    @Override
    public int compareTo(Object other) {
        HybridLogicalClock clock = (HybridLogicalClock) other;
        // Compare by millis, then counter, then node id
        Function1[] selectors = new Function1[]{MillisProperty.INSTANCE, CounterProperty.COUNTER, NodeIdProperty.INSTANCE};

        for (int i = 0; i < 3; ++i) {
            Function1 selector = selectors[i];
            // The first selector that differs decides the order. For example, equal millis with
            // counters 3 and 5 returns a negative value.
            int result = AppUtils3.compareNullable((Comparable)selector.invoke(this), (Comparable)selector.invoke(clock));
            if (result != 0) {
                return result;
            }
        }

        return 0;
    }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HybridLogicalClock)) {
         return false;
      } else {
         HybridLogicalClock clock = (HybridLogicalClock)other;
         if (this.millis != clock.millis) {
            return false;
         } else if (this.counter != clock.counter) {
            return false;
         } else if (!Intrinsics.areEqual(this.nodeId, clock.nodeId)) {
            return false;
         } else {
            return true;
         }
      }
   }

    @Override
    public int hashCode() {
        // Millis hash times 31 is combined with the counter, and the node id hash is then added.
        int result = Long.hashCode(this.millis) * 31;
        int combined = HashMixer.combineInt(this.counter, result, 31);
        return this.nodeId.hashCode() + combined;
    }

    @Override
    public String toString() {
        String millisText = StringUtils.padStart(String.valueOf(this.millis), 16);
        MediaUtils.checkRadix(16);
        // For example, counter 255 gives "ff", which is padded to width 4; millis 5 is padded to
        // width 16.
        String counterText = Integer.toString(this.counter, 16);
        return millisText + "-" + StringUtils.padStart(counterText, 4) + "-" + this.nodeId;
    }
}
