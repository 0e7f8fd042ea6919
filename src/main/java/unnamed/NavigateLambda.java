/*
 * Two-argument callback whose variant decides how an id string and a second argument turn into a
 * destination passed to the navigator. It always returns the unit result.
 */
package unnamed;

import com.tordavex.app.shell.Dest$MovieDetail;
import com.tordavex.app.shell.Dest$Player;
import com.tordavex.app.shell.Dest$SeriesDetail;
import com.tordavex.core.presentation.model.MediaKind;
import com.tordavex.core.presentation.model.Programme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateLambda implements Function2 {

    public final byte variant;
    public final StateHolder2 navigator;

    public NavigateLambda(StateHolder2 navigator, byte variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object first, Object second) {
        byte variant = this.variant;
        MediaKind series = MediaKind.SERIES;
        Unit unit = Unit.INSTANCE;
        StateHolder2 navigator = this.navigator;
        String id = (String) first;
        switch (variant) {
            case 0: {
                MediaKind kind = (MediaKind) second;
                // Variant 0 and the default branch behave the same: SERIES opens series detail,
                // and every other kind opens movie detail.
                navigator.navigate(kind == series ? new Dest$SeriesDetail(id) : new Dest$MovieDetail(id));
                return unit;
            }
            case 1: {
                MediaKind kind = (MediaKind) second;
                // Besides the SERIES kind, ids starting with "episode:" or "series:" also go to
                // series detail. For example, a non-series kind with id "episode:7" still gives
                // Dest$SeriesDetail.
                navigator.navigate(kind != series && !StringMatcher.startsWith(id, "episode:", false) && !StringMatcher.startsWith(id, "series:", false)
                        ? new Dest$MovieDetail(id) : new Dest$SeriesDetail(id));
                return unit;
            }
            case 2: {
                ((Boolean) second).booleanValue();
                // Variant 2 ignores the id and always opens the player with the fixed id
                // "sample:105".
                navigator.navigate(new Dest$Player("sample:105"));
                return unit;
            }
            case 3: {
                Programme programme = (Programme) second;
                // Variant 3 opens the player for the id given as the first argument.
                navigator.navigate(new Dest$Player(id));
                return unit;
            }
            default: {
                MediaKind kind = (MediaKind) second;
                navigator.navigate(kind == series ? new Dest$SeriesDetail(id) : new Dest$MovieDetail(id));
                return unit;
            }
        }
    }
}
