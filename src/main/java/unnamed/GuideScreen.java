/*
 * The Guide tab's screen, as the shell draws it: the guide view model's state (ChannelGuideViewModel
 * over the synced lineup) drawn by GuideUi.renderGuideCell, below the tab row. Its callbacks go back
 * to the view model (the rows on screen, a programme focused, a category or lineup picked) and to the
 * shell (a programme chosen plays its channel through PlayerNavigator; without a guide, the guide
 * action opens Add guide). Nothing is drawn until the view model's first state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.model.Programme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GuideScreen {
    private GuideScreen() {
    }

    public static void show(ChannelGuideViewModel model, PlaybackViewModel player, StateHolder2 navigator, Composer composer, int changed) {
        composer.startReplaceGroup(-436172081);
        State state = ComposeOutlines.collectAsState(model.getUiState(), composer, 0);
        Object callbacks = composer.rememberedValue();
        if (callbacks == Composer.Companion.getEmpty()) {
            callbacks = new Object[]{
                    new PlayerNavigator(player, navigator, (byte) 0),
                    (Function2<Object, Object, Unit>) (first, last) -> {
                        model.onAction(new GuideAction.VisibleRangeChanged((Integer) first, (Integer) last));
                        return Unit.INSTANCE;
                    },
                    (Function1<Object, Unit>) programme -> {
                        model.onAction(new FocusProgramme(((Programme) programme).programmeId));
                        return Unit.INSTANCE;
                    },
                    (Function1<Object, Unit>) group -> {
                        model.onAction(new GuideAction.SelectCategory(((CategoryItem2) group).key));
                        return Unit.INSTANCE;
                    },
                    (Action) () -> navigator.navigate(com.tordavex.app.shell.Dest$AddGuide.INSTANCE),
                    (Function1<Object, Unit>) source -> {
                        model.onAction(new GuideAction.SelectLineup(source == null ? "*" : ((SourceSummary) source).sourceId));
                        return Unit.INSTANCE;
                    }};
            composer.updateRememberedValue(callbacks);
        }
        Object[] actions = (Object[]) callbacks;
        GuideRowState current = (GuideRowState) state.getValue();
        if (current != null) {
            composer.startReplaceGroup(-436172082);
            // Below the shell's tab row.
            Modifier below = ComposeBridges.padding(Modifier.Companion, 0.0F, 40.0F, 0.0F, 0.0F, 13);
            // Texts left uncoloured (the channel column's names, the focused programme's title) take the primary text colour, the
            // dark theme's content colour, as the other tabs provide it.
            ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                    ComposeOutlines.rememberComposableLambda(-436172084, (Function2<Composer, Integer, Unit>) (c, changed2) -> {
                        GuideUi.renderGuideCell(current, (Function2) actions[0], below, (Function2) actions[1], (Function1) actions[2], (Function1) actions[3],
                                (Action) actions[4], (Function1) actions[5], null, c, 0, 0x100);
                        return Unit.INSTANCE;
                    }, composer), composer, 48);
        } else {
            composer.startReplaceGroup(-436172083);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** The guide's header (LambdaSwitch kind 11): LambdaSwitchViews.GuideHeader. */
    public static void GuideHeader(GuideHeaderModel model, Callback0 onPrevious, Callback0 onNext, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        LambdaSwitchViews.GuideHeader(model, onPrevious, onNext, modifier, composer, changed);
    }

    /** A guide row (LambdaSwitch kind 13): LambdaSwitchViews.GuideRow. */
    public static void GuideRow(GuideRowModel model, Callback1 onSelect, FocusHandle focus, GuideRowLayout layout, Composer composer, int changed) {
        LambdaSwitchViews.GuideRow(model, onSelect, focus, layout, composer, changed);
    }
}
