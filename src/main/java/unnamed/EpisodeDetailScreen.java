/*
 * An episode's page (Dest$EpisodeDetail: the series' content key, season and number), over the shell
 * session's ArtworkViewModel for it: the series' title, the episode's "S1 E2 · title" line, its synopsis,
 * then one button per source holding it (the default first, marked primary: the source's name and the
 * quality its series title marks), which plays that stream from where the profile left it and opens
 * the player (EpisodePagePlay), then the season's other episodes, each opening its own page. The
 * tree's episode screen (EpisodeScreens, which its router drew with demo data) is in no file; written
 * lowered like the screens beside it. Rows are tagged "episode:source:<index>" and "episode:more:<number>";
 * it draws nothing until the page is loaded.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodeDetailScreen {
    private EpisodeDetailScreen() {
    }

    public static void show(ArtworkViewModel model, String showId, PlaybackViewModel player, StateHolder2 navigator, Modifier modifier,
                            Composer composer) {
        composer.startReplaceGroup(-911205);
        EpisodeDetailUiState state = ComposeOutlines.collectAsState(model.getReadonlyState(), composer, 0).getValue();
        if (state != null) {
            composer.startReplaceGroup(-911204);
            Modifier screen = ComposeBridges.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F),
                    ComposeOutlines.rememberScrollState(composer, 0), true, null, false), 48.0F, 24.0F, 48.0F, 24.0F, 0);
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F),
                    Alignment.Companion.getStart(), composer, 0), screen);
            TextLabel.Text(state.showTitle, TextStyles.label, null, ColorTheme.muted, 1, null, composer, 24576, 36);
            TextLabel.Text("S" + state.season + " E" + state.number + (state.title != null ? " \u00b7 " + state.title : ""), TextStyles.title,
                    null, 0L, 2, null, composer, 24576, 44);
            if (state.synopsis != null) {
                composer.startReplaceGroup(-911203);
                TextLabel.Text(state.synopsis, TextStyles.body, null, ColorTheme.muted, 4, null, composer, 24576, 36);
            } else {
                composer.startReplaceGroup(-911202);
            }
            composer.endReplaceGroup();
            for (int i = 0; i < state.sources.size(); i++) {
                SourceOption option = (SourceOption) state.sources.get(i);
                SourceVariant variant = option.getVariant();
                String label = variant.getQuality().isEmpty() ? variant.getSourceName() : variant.getSourceName() + " \u00b7 " + variant.getQuality();
                composer.startMovableGroup(-911201, variant.getSourceId());
                Function0<Unit> play = () -> {
                    EpisodePagePlay.play(model, variant.getQuality(), player, navigator);
                    return Unit.INSTANCE;
                };
                Buttons.button(label, play, TestTagKt.testTag(Modifier.Companion, "episode:source:" + i), null, option.isDefault(), 0.0F,
                        composer, 0, 40);
                composer.endMovableGroup();
            }
            for (Object other : state.more) {
                EpisodeDetailItem item = (EpisodeDetailItem) other;
                composer.startMovableGroup(-911200, item.number);
                Function0<Unit> open = () -> {
                    navigator.navigate(new com.tordavex.app.shell.Dest$EpisodeDetail(state.season, item.number, showId));
                    return Unit.INSTANCE;
                };
                Buttons.button("E" + item.number + " \u00b7 " + item.title, open, TestTagKt.testTag(Modifier.Companion, "episode:more:" + item.number),
                        null, false, 0.0F, composer, 0, 56);
                composer.endMovableGroup();
            }
            composer.endNode();
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }
}
