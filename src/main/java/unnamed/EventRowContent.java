/*
 * One row of the sports week's live events (OutboxWriteAction state 1's item content): the event
 * at the index drawn as the tree's sports card (SportsCardKt.SportsCard at the given time, with the
 * EventActions' switches), tagged "sports:live:<id>". Choosing it hands the event to onSelect;
 * when it gains focus the event goes to onFocus, where the caller gives one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.platform.TestTagKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EventRowContent implements Function4<Object, Object, Object, Object, Object> {
    public final List list;
    public final long now;
    public final ReaderState state;
    public final ActionCallback3 onSelect;
    public final ActionCallback3 onFocus;
    public final EventActions actions;

    public EventRowContent(List list, long now, ReaderState state, ActionCallback3 onSelect, ActionCallback3 onFocus, EventActions actions) {
        this.list = list;
        this.now = now;
        this.state = state;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.actions = actions;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        PageItem event = (PageItem) list.get(((Number) index).intValue());
        Modifier cell = TabRowModifiers.cell(TestTagKt.testTag(ComposeBridges.width(Modifier.Companion, 300.0F), "sports:live:" + event.a), () -> {
            onSelect.invoke(event);
            return Unit.INSTANCE;
        });
        if (onFocus != null) {
            cell = FocusChangedModifierKt.onFocusChanged(cell, focus -> {
                if (focus.isFocused()) {
                    onFocus.invoke(event);
                }
                return Unit.INSTANCE;
            });
        }
        SportsCardKt.SportsCard(event, now, actions.showScores, actions.showArtwork, cell, composer, 0);
        return Unit.INSTANCE;
    }
}
