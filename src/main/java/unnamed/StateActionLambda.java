/*
 * R8-merged item content of the search screen (GuideSections); kind 12 is the one the tree builds (its
 * twin is UiBlockLambda's branch 12): the guide search button, "Search the guide for "<query trimmed>""
 * (search_guide_button), tagged "search:guide"; chosen, it runs the action (the view model's
 * searchGuide). UiBlockLambda's spinner beside it while the search runs is AppUtils2's (out).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StateActionLambda implements Function3<Object, Object, Object, Object> {
    public final GuideState state;
    public final Action action;
    public final byte kind;

    public StateActionLambda(GuideState state, Action action, byte kind) {
        this.state = state;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String text = StringResources_androidKt.stringResource(R.string.search_guide_button, new Object[]{state.query.trim()}, composer, 0);
            SearchResultsScreenKt.cell("search:guide", text, null, () -> {
                action.run();
                return Unit.INSTANCE;
            }, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
