/*
 * Value record bundling a Pair2 key, two lists and a fold flag. equals, hashCode and toString
 * cover all four fields, so records built from the same inputs compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GuideInputs {
    public final Pair key;
    public final List guides;
    public final List favourites;
    public final boolean fold;

    public GuideInputs(Pair key, List guides, List favourites, boolean fold) {
        this.key = key;
        this.guides = guides;
        this.favourites = favourites;
        this.fold = fold;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof GuideInputs)) {
            return false;
        }
        else {
            GuideInputs inputs = (GuideInputs) other;
            // Fields are compared in order and the first mismatch returns false. key and both
            // lists go through av2.q, and fold uses plain equality.
            if (!Intrinsics.areEqual(this.key, inputs.key)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.guides, inputs.guides)) {
                return false;
            }
            else if (!Intrinsics.areEqual(this.favourites, inputs.favourites)) {
                return false;
            }
            else {
                return this.fold == inputs.fold;
            }
        }
    }

    @Override
    public final int hashCode() {
        Pair keyValue = this.key;
        int result;
        // Only key is null-checked, and a null key contributes 0. Its hash is multiplied by 31
        // before HashBuilder.hashList folds in each list. fold then adds Boolean.hashCode, which
        // is 1231 for true and 1237 for false.
        if (keyValue == null) {
            result = 0;
        }
        else {
            result = keyValue.hashCode();
        }

        result *= 31;
        result = HashBuilder.hashList(result, 31, this.guides);
        result = HashBuilder.hashList(result, 31, this.favourites);
        return result + Boolean.hashCode(this.fold);
    }

    @Override
    public final String toString() {
        // Labels the record Inputs rather than GuideInputs; each list prints through its own
        // toString.
        return "Inputs(key=" + this.key + ", guides=" + this.guides + ", favourites=" + this.favourites + ", fold=" + this.fold + ")";
    }
}
