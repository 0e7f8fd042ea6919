/*
 * Immutable state of a playing video: a required title, an optional subtitle, a paused flag and a
 * clock, with value equality over all four.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VodPlaying {
    public final String title;
    public final String subtitle;
    public final boolean paused;
    public final ClockState clock;

    public VodPlaying(String title, String subtitle, boolean paused, ClockState clock) {
        // Only title is null-checked; subtitle may be null and is handled as nullable in equals
        // and hashCode.
        title.getClass();
        this.title = title;
        this.subtitle = subtitle;
        this.paused = paused;
        this.clock = clock;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VodPlaying) {
                VodPlaying o = (VodPlaying) other;
                // ObjectUtils.equal handles the nullable subtitle; clock is compared with its own
                // equals.
                if (Intrinsics.areEqual(title, o.title) && Intrinsics.areEqual(subtitle, o.subtitle) && paused == o.paused && clock.equals(o.clock)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based hash over title, subtitle, paused and clock; a null subtitle contributes
     * 0.
     */
    public int hashCode() {
        int result = title.hashCode() * 31;
        String str = subtitle;
        result = result + (str == null ? 0 : str.hashCode());
        // 961 also covers the always-null next title.
        result = HashHelper.mixFlag(result * 31, 961, paused);
        return result + clock.hashCode();
    }

    public String toString() {
        return ExceptionUtils.begin("VodPlaying(title=", title, ", subtitle=", subtitle, ", paused=").append(paused).append(", nextTitle=null, clock=").append(clock).append(")").toString();
    }
}
