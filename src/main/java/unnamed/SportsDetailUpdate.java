/*
 * Restart block of SportsCardKt.SportsDetail (kinds 0-2: the three places it ends, with no key, with a key
 * the map lacks, after drawing): each redraws it with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SportsDetailUpdate implements Function2<Composer, Integer, Unit> {
    public final LazyListState listState;
    public final Map events;
    public final String selectedKey;
    public final long now;
    public final boolean visible;
    public final int changed;
    public final byte kind;

    public SportsDetailUpdate(LazyListState listState, Map events, String selectedKey, long now, boolean visible, int changed, byte kind) {
        this.listState = listState;
        this.events = events;
        this.selectedKey = selectedKey;
        this.now = now;
        this.visible = visible;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        SportsCardKt.SportsDetail(listState, events, selectedKey, now, visible, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
