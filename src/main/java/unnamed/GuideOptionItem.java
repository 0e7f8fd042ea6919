/*
 * Holds one guide option as a bundle of public final values: channel and guide identity, an hour
 * offset, an origin, two counts, an optional score and days-ahead value, the current and following
 * programmes, a confidence kind, a reason list and a guide kind. Nothing is computed on
 * construction, and the only derived query is isChannelIdMissing. equals, hashCode and toString
 * all cover the same fifteen fields, so two items built from equal values compare equal and hash
 * alike.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GuideOptionItem {
    public final String channelId;
    public final String name;
    public final int offsetHours;
    public final GuideOrigin origin;
    public final int people;
    public final int aiModels;
    public final Float score;
    public final Programme now;
    public final Programme next;
    public final String guideId;
    public final String guideName;
    public final SuggestionKind confidence;
    public final List reasons;
    public final Integer daysAhead;
    public final GuideKind guideKind;

    /**
     * Assigns every argument unchanged, with no validation. reasons keeps the caller's list
     * object, so later changes to that list show up in equals, hashCode and toString.
     */
    public GuideOptionItem(String channelId, String name, int offsetHours, GuideOrigin origin, int people, int aiModels,
                           Float score, Programme now, Programme next, String guideId, String guideName,
                           SuggestionKind confidence, List reasons, Integer daysAhead, GuideKind guideKind) {
        this.channelId = channelId;
        this.name = name;
        this.offsetHours = offsetHours;
        this.origin = origin;
        this.people = people;
        this.aiModels = aiModels;
        this.score = score;
        this.now = now;
        this.next = next;
        this.guideId = guideId;
        this.guideName = guideName;
        this.confidence = confidence;
        this.reasons = reasons;
        this.daysAhead = daysAhead;
        this.guideKind = guideKind;
    }

    /**
     * True when this item has no resolved channelId.
     */
    public final boolean isChannelIdMissing() {
        return channelId == null;
    }

    /**
     * Compares fields in declaration order and stops at the first difference. offsetHours and the
     * two int counts use ==, confidence and guideKind are compared by reference with !=, and the
     * rest go through ObjectUtils.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideOptionItem)) return false;
        GuideOptionItem that = (GuideOptionItem) other;
        if (!Intrinsics.areEqual(this.channelId, that.channelId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.offsetHours != that.offsetHours) return false;
        if (!Intrinsics.areEqual(this.origin, that.origin)) return false;
        if (this.people != that.people) return false;
        if (this.aiModels != that.aiModels) return false;
        if (!Intrinsics.areEqual(this.score, that.score)) return false;
        if (!Intrinsics.areEqual(this.now, that.now)) return false;
        if (!Intrinsics.areEqual(this.next, that.next)) return false;
        if (!Intrinsics.areEqual(this.guideId, that.guideId)) return false;
        if (!Intrinsics.areEqual(this.guideName, that.guideName)) return false;
        if (this.confidence != that.confidence) return false;
        if (!Intrinsics.areEqual(this.reasons, that.reasons)) return false;
        if (!Intrinsics.areEqual(this.daysAhead, that.daysAhead)) return false;
        if (this.guideKind != that.guideKind) return false;
        return true;
    }

    /**
     * Folds each field into result in declaration order with the multiply-by-31 step, using 0 for
     * a null nullable field. For example, the first step is 0 * 31 + channelId.hashCode().
     */
    public final int hashCode() {
        int result = 0;
        String channelIdValue = this.channelId;
        result = result * 31 + (channelIdValue != null ? channelIdValue.hashCode() : 0);
        String nameValue = this.name;
        result = result * 31 + (nameValue != null ? nameValue.hashCode() : 0);
        // Integer.hashCode returns the int itself, so an offsetHours of 3 adds exactly 3 after the
        // multiply.
        result = result * 31 + Integer.hashCode(this.offsetHours);
        // origin, confidence and reasons are dereferenced directly, so hashCode requires all three
        // to be non-null and throws NullPointerException otherwise.
        result = result * 31 + this.origin.hashCode();
        result = result * 31 + Integer.hashCode(this.people);
        result = result * 31 + Integer.hashCode(this.aiModels);
        Float scoreValue = this.score;
        result = result * 31 + (scoreValue != null ? scoreValue.hashCode() : 0);
        Programme nowValue = this.now;
        result = result * 31 + (nowValue != null ? nowValue.hashCode() : 0);
        Programme nextValue = this.next;
        result = result * 31 + (nextValue != null ? nextValue.hashCode() : 0);
        String guideIdValue = this.guideId;
        result = result * 31 + (guideIdValue != null ? guideIdValue.hashCode() : 0);
        String guideNameValue = this.guideName;
        result = result * 31 + (guideNameValue != null ? guideNameValue.hashCode() : 0);
        result = result * 31 + this.confidence.hashCode();
        result = result * 31 + this.reasons.hashCode();
        Integer daysAheadValue = this.daysAhead;
        result = result * 31 + (daysAheadValue != null ? daysAheadValue.hashCode() : 0);
        GuideKind kind = this.guideKind;
        return result * 31 + (kind != null ? kind.hashCode() : 0);
    }

    /**
     * Prints the fields in declaration order; null values appear as the text null through string
     * concatenation.
     */
    public final String toString() {
        return "GuideOptionItem(channelId=" + this.channelId + ", name=" + this.name +
                ", offsetHours=" + this.offsetHours + ", origin=" + this.origin +
                ", people=" + this.people + ", aiModels=" + this.aiModels +
                ", score=" + this.score + ", now=" + this.now + ", next=" + this.next +
                ", guideId=" + this.guideId + ", guideName=" + this.guideName +
                ", confidence=" + this.confidence + ", reasons=" + this.reasons +
                ", daysAhead=" + this.daysAhead + ", guideKind=" + this.guideKind + ")";
    }
}
