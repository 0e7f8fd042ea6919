/*
 * The preview player's guide choice (HomeScreenContent, kind 1): the intent goes to the channel's guide
 * switcher (ChannelViewModel.onIntent); without a switcher (no channel key, or offline) nothing happens.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitcherAction implements Function1<Object, Unit> {
    public final ChannelViewModel switcher;
    public final byte kind;

    public SwitcherAction(ChannelViewModel switcher, byte kind) {
        this.switcher = switcher;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object intent) {
        if (switcher != null && intent instanceof ChannelIntent) {
            switcher.onIntent((ChannelIntent) intent);
        }
        return Unit.INSTANCE;
    }
}
