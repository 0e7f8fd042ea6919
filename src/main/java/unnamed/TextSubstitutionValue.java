/*
 * Holds a styled text together with an alternative substitution, a flag for which of the two is
 * shown, and an optional layout cache. Equality and hashing cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitutionValue {
    public final StyledText original;
    /**
     * Substitution, the shown flag and the layout cache are mutable and feed equals and hashCode,
     * so changing them changes both results.
     */
    public StyledText substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitutionValue(StyledText original, StyledText substitution) {
        this.original = original;
        this.substitution = substitution;
        isShowingSubstitution = false;
        layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue value = (TextSubstitutionValue) other;
        // Uses ObjectUtils.areEqual for the texts and cache, while hashCode calls
        // original.hashCode and substitution.hashCode directly, so those two must be non-null for
        // hashing.
        if (!Intrinsics.areEqual(original, value.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(substitution, value.substitution)) {
            return false;
        }
        if (isShowingSubstitution != value.isShowingSubstitution) {
            return false;
        }
        if (!Intrinsics.areEqual(layoutCache, value.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in original, then substitution, then the shown flag via HashHelper.addBoolean, and
        // finally adds the layout cache hash, using 0 when the cache is null.
        int result = original.hashCode() * 31;
        int combined = HashHelper.addBoolean((substitution.hashCode() + result) * 31, 31, isShowingSubstitution);
        LayoutCache layoutCache = this.layoutCache;
        return combined + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        StyledText substitution = this.substitution;
        boolean isShowingSubstitution = this.isShowingSubstitution;
        LayoutCache layoutCache = this.layoutCache;
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", isShowingSubstitution=" + isShowingSubstitution
                + ", layoutCache=" + layoutCache + ")";
    }
}
