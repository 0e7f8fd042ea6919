/*
 * Value holding a titled group of events with an optional sport, a curated flag and an optional
 * logo, with field-wise equality and a matching hash.
 */
package unnamed;

import java.util.List;
import com.tordavex.core.api.Sport;
import kotlin.jvm.internal.Intrinsics;

public final class SportsGroupUi {
    public final String title;
    public final Sport sport;
    public final List events;
    public final boolean curated;
    public final String logo;

    public SportsGroupUi(final String title, final Sport sport, final List events, final boolean curated, final String logo) {
        super();
        // Only title is null-checked; sport and logo may be null, but events must be non-null
        // because equals and hashCode dereference it.
        title.getClass();
        this.title = title;
        this.sport = sport;
        this.events = events;
        this.curated = curated;
        this.logo = logo;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SportsGroupUi) {
                final SportsGroupUi sportsGroupUi = (SportsGroupUi) o;
                // sport is compared with ==, by reference, while title and logo use null-tolerant
                // equality and events uses equals.
                if (Intrinsics.areEqual(this.title, sportsGroupUi.title) && this.sport == sportsGroupUi.sport && this.events.equals(sportsGroupUi.events) && this.curated == sportsGroupUi.curated && Intrinsics.areEqual(this.logo, sportsGroupUi.logo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int n = this.title.hashCode() * 31;
        final Sport sport = this.sport;
        // Hash chain over title, sport (0 when null), events, curated and logo (0 when null), each
        // step multiplied by 31.
        final int n2 = HashHelper.mixBoolean(HashHelper.mixList((n + ((sport == null) ? 0 : sport.hashCode())) * 31, 31, this.events), 31, this.curated);
        final String logo = this.logo;
        return n2 + ((logo != null) ? logo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SportsGroupUi(title=");
        sb.append(this.title);
        sb.append(", sport=");
        sb.append(this.sport);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", curated=");
        sb.append(this.curated);
        sb.append(", logo=");
        return ExceptionUtils.appendTail(sb, this.logo, ")");
    }
}
