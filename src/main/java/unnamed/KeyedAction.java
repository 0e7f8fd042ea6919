/*
 * Adapts one stored modifier into a two-argument composable callback. invoke casts the first
 * argument to the Composer, and the kind byte chosen at construction picks which composable
 * function is rendered with the target modifier. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class KeyedAction implements BiCallback {
    public final byte kind;
    /**
     * The modifier handed unchanged to whichever composable the kind selects.
     */
    public final Modifier target;

    public KeyedAction(Modifier target, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.BiCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only checked to be a non-null Integer, and its value affects
        // neither the branch nor the flags passed on.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kinds 0 and 1 call the same function, as do 6 and 7. Branches pass either spreadBits(1)
        // or spreadBits(7) as flags, and any kind above 12 or below 0 renders ScreenContent.
        switch (kind) {
            case 0:
                FlowAsReadOnly.Content(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                FlowAsReadOnly.Content(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                BrowseScreens.BrowseFindingContent(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                UiUtils.PreparingContent(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 4:
                UiUtils.LoadingIndicator(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                GuideSectionUi.MatchLegend(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                BrowseGateKt.TrialBillingNote(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 7:
                BrowseGateKt.TrialBillingNote(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 8:
                BrowseComponents.homeContent(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 9:
                BrowseComponents.gateBefore(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 10:
                BrowseComponents.sportsContent(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 11:
                BrowseComponents.gateAfter(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            case 12:
                BrowseComponents.roundedBox(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            default:
                ScreenContent.Render(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
