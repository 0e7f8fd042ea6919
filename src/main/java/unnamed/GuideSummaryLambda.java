/*
 * Restart blocks of the playback settings screen (R8's merged class; kinds 25 and 26 are in the tree
 * here): kind 25 recomposes PlaybackSettingsBuilder.settingRow (an option sheet), kind 26 its audio sync
 * rows (audioSyncSection), with the arguments they were called with. Kind 4 recomposes
 * BrowseScreens.LoadingGamesContent, kind 20 GuideSectionUi.GuideSummary.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuideSummaryLambda implements Function2 {
    final int changed;
    final Object first;
    final Object second;
    final byte kind;

    public GuideSummaryLambda(int changed, Object first, Object second, byte kind) {
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 4) {
            BrowseScreens.LoadingGamesContent((java.util.List) first, (androidx.compose.ui.Modifier) second, (Composer) composer, flags);
        } else if (kind == 20) {
            GuideSectionUi.GuideSummary((ChannelSettings) first, (androidx.compose.ui.Modifier) second, (Composer) composer, flags);
        } else if (kind == 25) {
            PlaybackSettingsBuilder.settingRow((SectionSpec) first, (Function0) second, (Composer) composer, flags);
        } else {
            PlaybackSettingsBuilder.audioSyncSection((PlaybackSettingsState) first, (ActionCallback3) second, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
