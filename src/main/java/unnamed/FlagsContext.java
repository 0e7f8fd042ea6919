/*
 * Immutable pair of an Android Context and an optional ValueSupplier of hermetic file overrides,
 * with value-based equals, hashCode and toString. context is dereferenced in all three methods, so
 * it must not be null. hermeticFileOverrides may be null; it then compares null-safely, hashes as
 * 0 and prints as "null".
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {

    public FlagsContext(Context context, ValueSupplier hermeticFileOverridesProviderVar) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverridesProviderVar;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this && (
                !(object instanceof FlagsContext) ||
                        !context.equals(((FlagsContext) object).context) ||
                        !(hermeticFileOverrides == null ?
                                ((FlagsContext) object).hermeticFileOverrides == null
                                : hermeticFileOverrides.equals(((FlagsContext) object).hermeticFileOverrides)
                        )) ) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The context hash is XORed with 1000003, multiplied by 1000003 and then XORed with the
        // overrides hash. Objects that are equal under equals therefore get equal hashes.
        int hash = context.hashCode() ^ 1000003;
        int hash4 = 0;
        ValueSupplier hermeticFileOverridesProviderVar = hermeticFileOverrides;
        if (hermeticFileOverridesProviderVar != null) {
            hash4 = hermeticFileOverridesProviderVar.hashCode();
        }
        return hash4 ^ hash * 1000003;
    }

    @Override
    public final String toString() {
        String contextText = context.toString();
        String overridesText = String.valueOf(hermeticFileOverrides);
        // 45 is the length of the two literal labels (21 + 24) and 1 covers the closing brace, so
        // the builder is sized for the whole text.
        StringBuilder localStringBuilder = new StringBuilder(contextText.length() + 45 + overridesText.length() + 1);
        StringJoin.appendAll(localStringBuilder, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
        return localStringBuilder.append('}').toString();
    }
    public final Context context;
    public final ValueSupplier hermeticFileOverrides;
}
