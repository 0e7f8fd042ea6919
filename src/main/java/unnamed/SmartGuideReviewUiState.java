package unnamed;

import java.util.List;

/**
 * State for a review screen in which only the items list varies. Every other value shown in
 * toString is a fixed constant folded into hashCode. equals compares items alone, so instances
 * with equal lists are equal and hash alike.
 */
public final class SmartGuideReviewUiState {
    public final List items;

    public SmartGuideReviewUiState(List list) {
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartGuideReviewUiState)) {
            return false;
        }
        SmartGuideReviewUiState smartGuideReviewUiState = (SmartGuideReviewUiState) obj;
        return this.items.equals(smartGuideReviewUiState.items);
    }

    @Override
    public final int hashCode() {
        // Folds the fixed counts in toString order, using 31 as the multiplier, so this base is
        // the same for every instance.
        int base = HashMixer.mixInt(3410, HashMixer.mixInt(45, HashMixer.mixInt(132, HashMixer.mixInt(1107, Integer.hashCode(1284) * 31, 31), 31), 31), 31);
        // Adds the items hash into the base and then folds the remaining constants, keeping
        // toString's field order.
        int withItems = HashMixer.mixInt(0, HashMixer.mixInt(2, ((this.items.hashCode() + base) * 31 - 1845054116) * 31, 31), 31);
        return Integer.hashCode(0) + withItems;
    }

    @Override
    public final String toString() {
        return "SmartGuideReviewUiState(total=1284, matched=1107, toReview=132, noMatch=45, sharedMatches=3410, items="
                + this.items + ", guideFileName=guide.xml.gz, providerCount=2, unsure=0, aiUnavailable=0)";
    }
}
