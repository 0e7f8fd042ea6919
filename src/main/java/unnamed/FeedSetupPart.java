/*
 * Immutable value of two required strings and three counts, with field-by-field equals, a matching
 * hashCode and a toString that lists every field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FeedSetupPart {

    public final String guideId;
    public final String sourceId;
    public final int applied;
    public final int toReview;
    public final int feedPeople;

    /**
     * The parameter order differs from the field order, with the three counts first and then
     * guideId and sourceId; getClass() throws NullPointerException for a null id.
     */
    public FeedSetupPart(int applied, int toReview, int feedPeople, String guideId, String sourceId) {
        guideId.getClass();
        sourceId.getClass();
        this.guideId = guideId;
        this.sourceId = sourceId;
        this.applied = applied;
        this.toReview = toReview;
        this.feedPeople = feedPeople;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedSetupPart)) {
            return false;
        }
        FeedSetupPart other = (FeedSetupPart) obj;
        // All five fields are compared, so two parts are equal only when every field matches.
        if (!Intrinsics.areEqual(guideId, other.guideId)) {
            return false;
        } else if (!Intrinsics.areEqual(sourceId, other.sourceId)) {
            return false;
        } else if (applied != other.applied) {
            return false;
        } else if (toReview != other.toReview) {
            return false;
        }
        return feedPeople == other.feedPeople;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31 in declaration order, over the same fields equals
        // compares, so equal parts hash alike.
        int result = HashHelper.combine(guideId.hashCode() * 31, 31, sourceId);
        result = HashMixer.mix(applied, result, 31);
        result = HashMixer.mix(toReview, result, 31);
        return Integer.hashCode(feedPeople) + result;
    }

    public String toString() {
        // The pieces passed to the helpers form FeedSetupPart(guideId=..., sourceId=...,
        // applied=..., toReview=..., feedPeople=...).
        StringBuilder sb = ExceptionUtils.begin("FeedSetupPart(guideId=", guideId, ", sourceId=", sourceId, ", applied=");
        HashHelper.appendFields(applied, toReview, ", toReview=", ", feedPeople=", sb);
        return HashHelper.finish(feedPeople, ")", sb);
    }

}
