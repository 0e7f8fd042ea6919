/*
 * Two R8-merged settings lambdas: kind 4 the restart lambda of SettingsScreens2.ScreenScaffold (the
 * scaffold recomposed with its tab, content and changed bits), kind 5 the add-a-guide page under the
 * Providers tab (Dest$AddGuide, drawn by SettingsPages).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeLambda implements Function2 {
    private final byte kind;
    private final int changed;
    private final SettingsTab tab;
    private final ComposableLambda content;
    private final StateHolder2 nav;

    public ScopeLambda(int changed, SettingsTab tab, ComposableLambda content, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.tab = tab;
        this.content = content;
        this.nav = null;
    }

    public ScopeLambda(ChannelList channelList, StateHolder2 nav, byte kind) {
        this.kind = kind;
        this.changed = 0;
        this.tab = null;
        this.content = null;
        this.nav = nav;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Composer c = (Composer) composer;
        if (kind == 4) {
            SettingsScreens2.ScreenScaffold(tab, content, c, changed | 1);
        } else if (c.shouldExecute(((Integer) changedArg & 3) != 2, (Integer) changedArg & 1)) {
            SettingsPages.page(com.tordavex.app.shell.Dest$AddGuide.INSTANCE, nav, c);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
