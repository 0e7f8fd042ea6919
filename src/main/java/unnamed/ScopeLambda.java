/*
 * Two R8-merged settings lambdas: kind 4 the restart lambda of SettingsScreens2.ScreenScaffold (the
 * scaffold recomposed with its tab, content and changed bits), kind 5 the add-a-guide page under the
 * Providers tab (Dest$AddGuide, drawn by SettingsPages).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

public final class ScopeLambda extends SettingsPageLambda {
    private final byte kind;
    private final int changed;
    private final SettingsTab tab;
    private final ComposableLambda content;

    public ScopeLambda(int changed, SettingsTab tab, ComposableLambda content, byte kind) {
        super(null, null);
        this.kind = kind;
        this.changed = changed;
        this.tab = tab;
        this.content = content;
    }

    public ScopeLambda(ChannelList channelList, StateHolder2 nav, byte kind) {
        super(com.tordavex.app.shell.Dest$AddGuide.INSTANCE, nav);
        this.kind = kind;
        this.changed = 0;
        this.tab = null;
        this.content = null;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (kind != 4) {
            return super.invoke(composer, changedArg);
        }
        SettingsScreens2.ScreenScaffold(tab, content, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
