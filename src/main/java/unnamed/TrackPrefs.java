/*
 * Value object for track preferences: audio language, subtitle mode and subtitle language, with
 * value equality, hashing and a readable toString.
 */
package unnamed;

import com.tordavex.core.playback.SubtitleMode;
import kotlin.jvm.internal.Intrinsics;

public final class TrackPrefs {
    public final String audioLanguage;
    public final SubtitleMode subtitleMode;
    public final String subtitleLanguage;

    public TrackPrefs(String audioLanguage, SubtitleMode subtitleMode, String subtitleLanguage) {
        this.audioLanguage = audioLanguage;
        this.subtitleMode = subtitleMode;
        this.subtitleLanguage = subtitleLanguage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackPrefs)) {
            return false;
        } else {
            TrackPrefs prefs = (TrackPrefs) other;
            // ObjectUtils.areEqual compares the nullable language strings, while subtitleMode is
            // compared by reference.
            if (!Intrinsics.areEqual(this.audioLanguage, prefs.audioLanguage)) {
                return false;
            } else if (this.subtitleMode != prefs.subtitleMode) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subtitleLanguage, prefs.subtitleLanguage);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null languages hash as 0, and subtitleMode must be non-null or hashCode throws. For
        // example, null languages and a mode hash of m give (0 * 31 + m) * 31 + 0 = 31m.
        int result = (this.audioLanguage == null
                ? 0
                : this.audioLanguage.hashCode()) * 31
                + this.subtitleMode.hashCode();
        result = result * 31 + (this.subtitleLanguage == null
                ? 0
                : this.subtitleLanguage.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return 
                        "TrackPrefs(audioLanguage=" + this.audioLanguage +
                        ", subtitleMode=" + this.subtitleMode + ", subtitleLanguage=" + this.subtitleLanguage + ')';
    }
}
