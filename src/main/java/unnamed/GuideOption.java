/*
 * Immutable guide entry for a channel, with equality and hashing over all twelve fields and a
 * mask-driven copy. A null channelId means no channel, and isSameGuide compares only the channel,
 * offset and guide id. The short constructor and copy both take bit flags. A set bit replaces the
 * argument: in the constructor with a default, in copy with the source's value.
 */
package unnamed;

import com.tordavex.core.presentation.model.Programme;
import kotlin.jvm.internal.Intrinsics;

public final class GuideOption {

    public final String channelId;
    public final String channelName;
    public final int offsetHours;
    public final GuideOrigin origin;
    public final int people;
    public final int aiModels;
    public final Double score;
    public final Programme now;
    public final Programme next;
    public final String guideId;
    public final GuideAgreement agreement;
    public final Long lastStopMs;

    /**
     * Each set bit replaces an argument with 0 or null: 16 people, 32 aiModels, 64 score, 512
     * guideId, 1024 agreement, 2048 lastStopMs. now and next are always null here. Example: mask
     * 48 zeroes both people and aiModels.
     */
    public GuideOption(String channelId, String channelName, int offsetHours, GuideOrigin origin, int people, int aiModels, Double score, String guideId, GuideAgreement agreement, Long lastStopMs, int mask) {
        this(channelId, channelName, offsetHours, origin, (mask & 16) != 0 ? 0 : people, (mask & 32) != 0 ? 0 : aiModels, (mask & 64) != 0 ? null : score, (Programme) null, (Programme) null, (mask & 512) != 0 ? null : guideId, (mask & 1024) != 0 ? null : agreement, (mask & 2048) != 0 ? null : lastStopMs);
    }

    /** True when the option has no channel. */
    public final boolean isEmpty() {
        return this.channelId == null;
    }

    /** True when both options have the same channel and, for a channel, the same offsetHours and guideId. */
    public final boolean isSameGuide(GuideOption other) {
        // Throws on a null other before any comparison.
        other.getClass();
        String otherChannelId = other.channelId;
        String ownChannelId = this.channelId;
        // Two empty options match whatever their other fields hold, while two options for one
        // channel with offsets 0 and 2 do not match.
        return Intrinsics.areEqual(ownChannelId, otherChannelId) && (ownChannelId == null || (this.offsetHours == other.offsetHours && Intrinsics.areEqual(this.guideId, other.guideId)));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every field takes part, including now and next, so two options that isSameGuide accepts
        // can still be unequal.
        if (!(other instanceof GuideOption) || !Intrinsics.areEqual(this.channelId, ((GuideOption) other).channelId) ||
                !Intrinsics.areEqual(this.channelName, ((GuideOption) other).channelName) || this.offsetHours != ((GuideOption) other).offsetHours ||
                !Intrinsics.areEqual(this.origin, ((GuideOption) other).origin) || this.people != ((GuideOption) other).people || this.aiModels != ((GuideOption) other).aiModels ||
                !Intrinsics.areEqual(this.score, ((GuideOption) other).score) || !Intrinsics.areEqual(this.now, ((GuideOption) other).now) ||
                !Intrinsics.areEqual(this.next, ((GuideOption) other).next) || !Intrinsics.areEqual(this.guideId, ((GuideOption) other).guideId) ||
                !Intrinsics.areEqual(this.agreement, ((GuideOption) other).agreement) || !Intrinsics.areEqual(this.lastStopMs, ((GuideOption) other).lastStopMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.channelId;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String channel = this.channelName;
        int result = HashMixer.combine(this.offsetHours, (hashCode + (channel == null ? 0 : channel.hashCode())) * 31, 31);
        // origin has no null guard, so hashCode throws if it is null.
        result = (this.origin.hashCode() + result) * 31;
        result = HashMixer.combine(this.people, result, 31);
        result = HashMixer.combine(this.aiModels, result, 31);
        result = (result + (this.score == null ? 0 : this.score.hashCode())) * 31;
        result = (result + (this.now == null ? 0 : this.now.hashCode())) * 31;
        result = (result + (this.next == null ? 0 : this.next.hashCode())) * 31;
        result = (result + (this.guideId == null ? 0 : this.guideId.hashCode())) * 31;
        result = (result + (this.agreement == null ? 0 : this.agreement.hashCode())) * 31;
        return result + (this.lastStopMs == null ? 0 : this.lastStopMs.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ExceptionUtils.concat5("GuideOption(channelId=", this.channelId, ", channelName=", this.channelName, ", offsetHours=");
        sb.append(this.offsetHours);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", people=");
        StringBuilders.appendPair(this.people, this.aiModels, ", aiModels=", ", score=", sb);
        sb.append(this.score);
        sb.append(", now=");
        sb.append(this.now);
        sb.append(", next=");
        sb.append(this.next);
        sb.append(", guideId=");
        sb.append(this.guideId);
        sb.append(", agreement=");
        sb.append(this.agreement);
        sb.append(", lastStopMs=");
        sb.append(this.lastStopMs);
        sb.append(")");
        return sb.toString();
    }

    public GuideOption(String channelId, String channelName, int offsetHours, GuideOrigin origin, int people, int aiModels, Double score, Programme now, Programme next, String guideId, GuideAgreement agreement, Long lastStopMs) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.offsetHours = offsetHours;
        this.origin = origin;
        this.people = people;
        this.aiModels = aiModels;
        this.score = score;
        this.now = now;
        this.next = next;
        this.guideId = guideId;
        this.agreement = agreement;
        this.lastStopMs = lastStopMs;
    }

    /**
     * A set mask bit keeps the field from y and ignores the argument: 4 offsetHours, 16 people, 32
     * aiModels, 64 score, 128 now, 256 next, 512 guideId, 1024 agreement, 2048 lastStopMs.
     * channelId, channelName and origin always come from y. Example: mask 20 keeps y's offsetHours
     * and people and takes every other passed value.
     */
    public static GuideOption copy(GuideOption y, int offsetHours, int people, int aiModels, Double score, Programme now, Programme next, String guideId, GuideAgreement agreement, Long lastStopMs, int mask) {
        String channelId = y.channelId;
        String channelName = y.channelName;
        int newOffsetHours = (mask & 4) != 0 ? y.offsetHours : offsetHours;
        GuideOrigin origin = y.origin;
        int newPeople = (mask & 16) != 0 ? y.people : people;
        int newAiModels = (mask & 32) != 0 ? y.aiModels : aiModels;
        Double newScore = (mask & 64) != 0 ? y.score : score;
        Programme newNow = (mask & 128) != 0 ? y.now : now;
        Programme newNext = (mask & 256) != 0 ? y.next : next;
        String newGuideId = (mask & 512) != 0 ? y.guideId : guideId;
        GuideAgreement newAgreement = (mask & 1024) != 0 ? y.agreement : agreement;
        Long newLastStopMs = (mask & 2048) != 0 ? y.lastStopMs : lastStopMs;
        y.getClass();
        // A null origin on y throws here instead of producing an option whose hashCode would fail
        // later.
        origin.getClass();
        return new GuideOption(channelId, channelName, newOffsetHours, origin, newPeople, newAiModels, newScore, newNow, newNext, newGuideId, newAgreement, newLastStopMs);
    }
}
