package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable state for the provider diagnostics screen: a list of refreshes, the current test state
 * and a loaded flag, each compared field by field. copy builds a changed instance, taking each
 * field from the old state wherever its mask bit is set.
 */
public final class ProviderDiagnosticsUiState {
    public final List refreshes;
    public final ProviderTestState test;
    public final boolean loaded;

    public ProviderDiagnosticsUiState(List refreshes, ProviderTestState test, boolean loaded) {
        refreshes.getClass();
        test.getClass();
        this.refreshes = refreshes;
        this.test = test;
        this.loaded = loaded;
    }

    /**
     * Mask bit 1 keeps the old refreshes, bit 2 the old test and bit 4 the old loaded flag. For
     * example, mask 3 keeps refreshes and test and sets loaded to true.
     */
    public static ProviderDiagnosticsUiState copy(ProviderDiagnosticsUiState provider, ArrayList arrayList, ProviderTestState testState, int mask) {
        List refreshes = arrayList;
        if ((mask & 1) != 0) {
            refreshes = provider.refreshes;
        }
        if ((mask & 2) != 0) {
            testState = provider.test;
        }
        // With bit 4 clear, loaded always becomes true, because there is no parameter for another
        // value.
        boolean loaded = (mask & 4) != 0 ? provider.loaded : true;
        // The null checks run after the mask is applied, so a null arrayList or testState is
        // accepted when its bit takes the old value instead.
        provider.getClass();
        refreshes.getClass();
        testState.getClass();
        return new ProviderDiagnosticsUiState(refreshes, testState, loaded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderDiagnosticsUiState)) {
            return false;
        }
        ProviderDiagnosticsUiState provider = (ProviderDiagnosticsUiState) obj;
        if (!EqualityUtils.areEqual(this.refreshes, provider.refreshes)) {
            return false;
        }
        return EqualityUtils.areEqual(this.test, provider.test) && this.loaded == provider.loaded;
    }

    @Override
    public final int hashCode() {
        // Standard fold with 31 as the multiplier: refreshes, then test, then loaded.
        return Boolean.hashCode(this.loaded) + ((this.test.hashCode() + (this.refreshes.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return HashHelper.appendTail(new StringBuilder("ProviderDiagnosticsUiState(refreshes=").append(this.refreshes).append(", test=").append(this.test)
                .append(", loaded="), this.loaded, ")");
    }
}
