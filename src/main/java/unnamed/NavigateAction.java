/*
 * Navigation callback whose kind byte selects one action on the held navigator: opening the
 * paywall, popping the back stack, opening a review, import or help screen, or switching the view
 * mode. invoke always returns the unit value.
 */
package unnamed;

import com.tordavex.app.shell.Dest$AcceptList;
import com.tordavex.app.shell.Dest$AddGuideFromPhone;
import com.tordavex.app.shell.Dest$GuideReview;
import com.tordavex.app.shell.Dest$MatchHelp;
import com.tordavex.app.shell.Dest$MovedChannels;
import com.tordavex.app.shell.Dest$Paywall;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateAction implements Function0 {
    public final byte kind;
    public final StateHolder2 navigator;

    public NavigateAction(StateHolder2 stateHolder2, byte b) {
        this.kind = b;
        this.navigator = stateHolder2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Dest$Paywall dest$Paywall = Dest$Paywall.INSTANCE;
        Unit unit = Unit.INSTANCE;
        StateHolder2 stateHolder2 = this.navigator;
        switch (b) {
            case 0:
                // Kinds 0, 1, 2 and 15 open the paywall, as does any kind that is not listed.
                stateHolder2.navigate(dest$Paywall);
                return unit;
            case 1:
                stateHolder2.navigate(dest$Paywall);
                return unit;
            case 2:
                stateHolder2.navigate(dest$Paywall);
                return unit;
            case 3:
                // Most of the remaining kinds simply pop one entry off the back stack.
                stateHolder2.popBack();
                return unit;
            case 4:
                stateHolder2.popBack();
                return unit;
            case 5:
                stateHolder2.popBack();
                return unit;
            case 6:
                stateHolder2.popBack();
                return unit;
            case 7:
                TabKind viewMode = TabKind.VERSO_VIEW;
                // The view mode is set before reset is called.
                stateHolder2.currentTabState.setValue(viewMode);
                stateHolder2.reset();
                return unit;
            case 8:
                stateHolder2.popBack();
                return unit;
            case 9:
                stateHolder2.popBack();
                return unit;
            case 10:
                stateHolder2.navigate(Dest$GuideReview.INSTANCE);
                return unit;
            case 11:
                stateHolder2.popBack();
                return unit;
            case 12:
                stateHolder2.popBack();
                return unit;
            case 13:
                stateHolder2.popBack();
                return unit;
            case 14:
                stateHolder2.popBack();
                return unit;
            case 15:
                stateHolder2.navigate(dest$Paywall);
                return unit;
            case 16:
                stateHolder2.popBack();
                return unit;
            case 17:
                stateHolder2.popBack();
                return unit;
            case 18:
                stateHolder2.popBack();
                // Pops first, so the phone-import destination replaces the current screen instead
                // of stacking on top of it.
                stateHolder2.navigate(Dest$AddGuideFromPhone.INSTANCE);
                return unit;
            case 19:
                stateHolder2.popBack();
                return unit;
            case 20:
                stateHolder2.popBack();
                return unit;
            case 21:
                // Kinds 21 and 22 open the same help destination, with the argument "CHECK" or
                // "FIX".
                stateHolder2.navigate(new Dest$MatchHelp("CHECK"));
                return unit;
            case 22:
                stateHolder2.navigate(new Dest$MatchHelp("FIX"));
                return unit;
            case 23:
                // Pops only when the top destination is an accept-list screen; if another screen
                // is on top, this does nothing.
                if (stateHolder2.currentDestination() instanceof Dest$AcceptList) {
                    stateHolder2.popBack();
                }
                return unit;
            case 24:
                // Same guard, but it compares against the moved-channels singleton by equality
                // rather than by type.
                if (Intrinsics.areEqual(stateHolder2.currentDestination(), Dest$MovedChannels.INSTANCE)) {
                    stateHolder2.popBack();
                }
                return unit;
            default:
                stateHolder2.navigate(dest$Paywall);
                return unit;
        }
    }
}
