/*
 * Immutable description of one sample game: a sport, display strings for label, title, home, away,
 * middle and channel, and live and curated flags. It has value equality, hashing and a readable
 * string.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import kotlin.jvm.internal.Intrinsics;

public final class SampleGame {
    public final Sport sport;
    public final String label;
    public final String title;
    public final String homeShort;
    public final String awayShort;
    public final String middle;
    public final String channel;
    public final boolean live;
    public final boolean curated;

    /**
     * Arguments map in order to sport, label, title, homeShort, awayShort, middle, channel, live
     * and curated; nothing is checked here.
     */
    public SampleGame(Sport readerOptions, String str, String str2, String str3, String str4, String str5, String str6, boolean z, boolean z2) {
        this.sport = readerOptions;
        this.label = str;
        this.title = str2;
        this.homeShort = str3;
        this.awayShort = str4;
        this.middle = str5;
        this.channel = str6;
        this.live = z;
        this.curated = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleGame)) {
            return false;
        }
        SampleGame other = (SampleGame) obj;
        // sport is compared by reference, and homeShort and awayShort go through
        // ObjectUtils.equal. label, title, middle and channel call equals on this object's value,
        // so those four must be non-null.
        return this.sport == other.sport && this.label.equals(other.label) && this.title.equals(other.title) && Intrinsics.areEqual(this.homeShort, other.homeShort) && Intrinsics.areEqual(this.awayShort, other.awayShort) && this.middle.equals(other.middle) && this.channel.equals(other.channel) && this.live == other.live && this.curated == other.curated;
    }

    @Override
    public final int hashCode() {
        int combine = HashHelper.combine(HashHelper.combine(this.sport.hashCode() * 31, 31, this.label), 31, this.title);
        String str = this.homeShort;
        // homeShort and awayShort are the only strings hashed null-safely, as 0; sport.hashCode()
        // is also called directly.
        int i = (combine + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.awayShort;
        int combined = HashHelper.combine(HashHelper.combine(HashHelper.combine((i + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.middle), 31, this.channel), 31, this.live);
        return Boolean.hashCode(this.curated) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SampleGame(sport=");
        sb.append(this.sport);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", title=");
        ToStringHelper.appendPair(sb, this.title, ", homeShort=", this.homeShort, ", awayShort=");
        ToStringHelper.appendPair(sb, this.awayShort, ", middle=", this.middle, ", channel=");
        // The curated flag and the closing parenthesis are appended through HashHelper.finish.
        return HashHelper.finish(sb.append(this.channel).append(", live=").append(this.live).append(", curated="), this.curated, ")");
    }
}
