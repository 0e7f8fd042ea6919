/*
 * The restart lambda of SettingsScreens2.SettingsContent (tag 0 the root, tag 1 while its partner
 * dialog stands alone): recomposes the root with the arguments it was last called with.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContentRestarter implements Function2 {
    private final StateHolder2 stateHolder;
    private final long accent;
    private final ChannelList channelList;
    private final SettingsDispatcher dispatcher;
    private final int changed;

    public SettingsContentRestarter(StateHolder2 stateHolder, long accent, ChannelList channelList, SettingsDispatcher dispatcher, int changed, byte tag) {
        this.stateHolder = stateHolder;
        this.accent = accent;
        this.channelList = channelList;
        this.dispatcher = dispatcher;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SettingsScreens2.SettingsContent(stateHolder, accent, channelList, dispatcher, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
