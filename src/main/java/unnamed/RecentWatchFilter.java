/*
 * Decides whether a channel name counts as recently watched, and records the newest lastSeen for
 * each name in latestByName. Names in trackedNames are judged against a per-name window and the
 * cutoff. Names on the watchlist use a fixed one-hour look-back and a start limit one day after
 * now. All other names return false, and the tracked rule takes precedence for names in both sets.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Ref;

public final class RecentWatchFilter implements ChannelResolver {
    public final HashMap latestByName;
    public final Ref.ObjectRef trackedNames;
    public final RefreshRepository repository;
    public final Ref.ObjectRef windowByName;
    public final long cutoff;
    public final Ref.ObjectRef watchlist;

    public RecentWatchFilter(HashMap latestByName, Ref.ObjectRef trackedNames, RefreshRepository repository, Ref.ObjectRef windowByName, long cutoff, Ref.ObjectRef watchlist) {
        this.latestByName = latestByName;
        this.trackedNames = trackedNames;
        this.repository = repository;
        this.windowByName = windowByName;
        this.cutoff = cutoff;
        this.watchlist = watchlist;
    }

    @Override
    public final Object invoke(Object nameArg, Object startArg, Object lastSeenArg) {
        Clock clock = this.repository.getClock();
        String name = (String) nameArg;
        long start = (Long) startArg;
        Long lastSeenBoxed = (Long) lastSeenArg;
        long lastSeen = lastSeenBoxed;
        HashMap map = this.latestByName;
        Long previous = (Long) map.get(name);
        // A missing entry counts as 0, so the first positive lastSeen is always stored, while
        // equal or older values leave the map unchanged.
        if (lastSeen > (previous != null ? previous.longValue() : 0L)) {
            map.put(name, lastSeenBoxed);
        }
        boolean z = true;
        boolean z2 = false;
        if (((Set) this.trackedNames.element).contains(name)) {
            long now = ((Number) clock.now()).longValue();
            Map windows = (Map) this.windowByName.element;
            Long windowMs = (Long) windows.get(name);
            // Tracked names without their own window fall back to six hours.
            long window = windowMs != null ? windowMs.longValue() : 21600000L;
            // True needs both conditions: lastSeen strictly after now minus the window, and start
            // strictly before cutoff. For example, with now 10,000,000 and a window of 3,600,000,
            // lastSeen must exceed 6,400,000.
            if (lastSeen <= now - window || start >= this.cutoff) {
                z = false;
            }
            return Boolean.valueOf(z);
        }
        Watchlist list = (Watchlist) this.watchlist.element;
        if (list.items.contains(name)) {
            // The clock is read separately for each bound; 3,600,000 is one hour and 86,400,000
            // one day, in the same units as the six-hour default.
            if (lastSeen <= ((Number) clock.now()).longValue() - 3600000L || start >= ((Number) clock.now()).longValue() + 86400000L) {
                z = false;
            }
            z2 = z;
        }
        return Boolean.valueOf(z2);
    }
}
