/*
 * Holds timing settings for opening and reconnecting a player, all in milliseconds. Per-engine
 * open timeouts and three wait schedules are stored as fields. Budgets, grace, stall and fallback
 * timeouts are constants that appear only in hashCode and toString. The constructor always fills
 * the same values. equals compares only the four stored collections.
 */
package unnamed;

import com.tordavex.core.playback.PlayerEngine;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class TuneConfig {
    public final List<Long> busyWaitsMs;
    public final List<Long> reconnectBusyWaitsMs;
    public final List<Long> reconnectBackoffMs;
    public final Map<PlayerEngine, Long> openTimeoutMs;

    public TuneConfig() {
        // MEDIA3 gets an 8000 ms open timeout and MPV gets 35000 ms, in a map keyed by
        // PlayerEngine.
        Pair mediaPair = new Pair(PlayerEngine.MEDIA3, Long.valueOf(8000L));
        Pair mpvPair = new Pair(PlayerEngine.MPV, Long.valueOf(35000L));
        this.openTimeoutMs = CapacityUtils.toMap(new Pair[]{mediaPair, mpvPair});
        // Each list is a schedule of increasing waits. For example, reconnect backoff steps
        // through 1500, 3000, 6000, 10000 and 15000 ms.
        this.busyWaitsMs = AppUtils.asListOrEmpty(new Long[]{1500L, 4000L, 8000L});
        this.reconnectBusyWaitsMs = AppUtils.asListOrEmpty(new Long[]{3000L, 5000L, 8000L, 12000L, 15000L, 20000L});
        this.reconnectBackoffMs = AppUtils.asListOrEmpty(new Long[]{1500L, 3000L, 6000L, 10000L, 15000L});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TuneConfig)) {
            return false;
        }
        TuneConfig tuneConfig = (TuneConfig) obj;
        return this.openTimeoutMs.equals(tuneConfig.openTimeoutMs) && this.busyWaitsMs.equals(tuneConfig.busyWaitsMs) && this.reconnectBusyWaitsMs.equals(tuneConfig.reconnectBusyWaitsMs) && this.reconnectBackoffMs.equals(tuneConfig.reconnectBackoffMs);
    }

    @Override
    public final int hashCode() {
        // Seeds with the 30000 ms budget, then folds each value in toString order using 31 as the
        // multiplier. Constants and stored collections are mixed together, so changing either
        // alters the hash.
        int seed = Long.hashCode(30000L) * 31;
        int combined = ExceptionUtils.combineLong(ExceptionUtils.combineLong(HashHelper.combine(HashHelper.combine(ExceptionUtils.combineLong(ExceptionUtils.combineLong(ExceptionUtils.combineLong(ExceptionUtils.combineLong(HashHelper.combineMap(this.openTimeoutMs, seed, 31), 31, 30000L), 31, 45000L), 31, 60000L),
                31, 10000L), 31, this.busyWaitsMs), 31, this.reconnectBusyWaitsMs), 31, 90000L), 31, 12000L);
        return this.reconnectBackoffMs.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The literal numbers here must stay in step with the constants folded in hashCode.
        return "TuneConfig(budgetMs=30000, openTimeoutMs=" + this.openTimeoutMs
                + ", vodOpenTimeoutMs=30000, vodBudgetMs=45000, lastResortOpenTimeoutMs=60000, openedGraceMs=10000, busyWaitsMs="
                + this.busyWaitsMs + ", reconnectBusyWaitsMs=" + this.reconnectBusyWaitsMs + ", reconnectBudgetMs=90000, stallMs=12000, reconnectBackoffMs="
                + this.reconnectBackoffMs + ")";
    }
}
