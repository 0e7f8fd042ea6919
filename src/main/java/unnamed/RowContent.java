/*
 * A match workspace section tab's inside (the SurfaceRow content of ChannelGuideScreens' tab row):
 * the section's name and its count, dark while the tab has focus.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RowContent implements Function4<Object, Object, Object, Object, Object> {
    public final EventType section;
    public final MatchWorkspaceUiState state;
    public final int count;

    public RowContent(EventType section, MatchWorkspaceUiState state, int count) {
        this.section = section;
        this.state = state;
        this.count = count;
    }

    @Override
    public Object invoke(Object scope, Object focused, Object composer, Object changed) {
        MatchWorkspaceParts.tabLabel(section, count, (Boolean) focused, (Composer) composer);
        return Unit.INSTANCE;
    }
}
