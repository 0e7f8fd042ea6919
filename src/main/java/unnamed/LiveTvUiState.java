/*
 * Immutable snapshot of categories and the selected key, channels, the playing key, a time value,
 * providers and an optional active provider id. copy builds a new snapshot in which each bit of a
 * mask decides whether a field is kept from the old state or taken from the argument. equals,
 * hashCode and toString cover all seven fields, so snapshots with equal contents compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTvUiState {
    public final List categories;
    public final String selectedCategoryKey;
    public final List channels;
    public final String playingKey;
    public final long nowMs;
    public final List providers;
    public final String activeProviderId;

    /**
     * Every argument except nowMs and activeProviderId must be non-null, since getClass throws
     * NullPointerException on null; activeProviderId alone may be null.
     */
    public LiveTvUiState(final List categories, final String selectedCategoryKey, final List channels, final String playingKey, final long nowMs, final List providers, final String activeProviderId) {
        super();
        categories.getClass();
        selectedCategoryKey.getClass();
        channels.getClass();
        playingKey.getClass();
        providers.getClass();
        this.categories = categories;
        this.selectedCategoryKey = selectedCategoryKey;
        this.channels = channels;
        this.playingKey = playingKey;
        this.nowMs = nowMs;
        this.providers = providers;
        this.activeProviderId = activeProviderId;
    }

    /**
     * A set bit in n keeps the old field and a clear bit takes the argument: 0x1 categories, 0x2
     * selectedCategoryKey, 0x4 channels, 0x8 playingKey, 0x10 nowMs, 0x40 activeProviderId. For
     * example, n = 0x5E keeps every field except categories, which comes from the argument.
     */
    public static LiveTvUiState copy(final LiveTvUiState liveTvUiState, final ArrayList categories, final String selectedCategoryKey, final List channels, final String playingKey, final long nowMs, final String activeProviderId, final int n) {
        final List categories2 = (n & 0x1) != 0x0 ? liveTvUiState.categories : categories;
        final String selectedCategoryKey2 = (n & 0x2) != 0x0 ? liveTvUiState.selectedCategoryKey : selectedCategoryKey;
        final List channels2 = (n & 0x4) != 0x0 ? liveTvUiState.channels : channels;
        final String playingKey2 = (n & 0x8) != 0x0 ? liveTvUiState.playingKey : playingKey;
        final long nowMs2 = (n & 0x10) != 0x0 ? liveTvUiState.nowMs : nowMs;
        // providers is always carried over from the original, because there is no argument for it.
        final List providers = liveTvUiState.providers;
        final String activeProviderId2 = (n & 0x40) != 0x0 ? liveTvUiState.activeProviderId : activeProviderId;
        // The null checks run after selection, so a null argument is accepted when its bit keeps
        // the old value.
        liveTvUiState.getClass();
        categories2.getClass();
        selectedCategoryKey2.getClass();
        channels2.getClass();
        playingKey2.getClass();
        providers.getClass();
        return new LiveTvUiState(categories2, selectedCategoryKey2, channels2, playingKey2, nowMs2, providers, activeProviderId2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveTvUiState)) {
            return false;
        }
        final LiveTvUiState liveTvUiState = (LiveTvUiState) o;
        // nowMs is compared with ==, and every other field with null-tolerant equality.
        return Intrinsics.areEqual(this.categories, liveTvUiState.categories) && Intrinsics.areEqual(this.selectedCategoryKey, liveTvUiState.selectedCategoryKey) && Intrinsics.areEqual(this.channels, liveTvUiState.channels) && Intrinsics.areEqual(this.playingKey, liveTvUiState.playingKey) && this.nowMs == liveTvUiState.nowMs && Intrinsics.areEqual(this.providers, liveTvUiState.providers) && Intrinsics.areEqual(this.activeProviderId, liveTvUiState.activeProviderId);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order; a null activeProviderId adds
        // 0.
        final int n = HashHelper.mixList(ExceptionUtils.mixLong(HashHelper.mixObject(HashHelper.mixList(HashHelper.mixObject(this.categories.hashCode() * 31, 31, this.selectedCategoryKey), 31, this.channels), 31, this.playingKey), 31, this.nowMs), 31, this.providers);
        final String activeProviderId = this.activeProviderId;
        return n + ((activeProviderId == null) ? 0 : activeProviderId.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LiveTvUiState(categories=");
        sb.append(this.categories);
        sb.append(", selectedCategoryKey=");
        sb.append(this.selectedCategoryKey);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", playingKey=");
        sb.append(this.playingKey);
        sb.append(", nowMs=");
        sb.append(this.nowMs);
        sb.append(", providers=");
        sb.append(this.providers);
        return HashMixer.appendTail(sb, ", activeProviderId=", this.activeProviderId, ")");
    }
}
