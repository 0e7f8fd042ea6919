/*
 * The guides' home (Dest$MatchHome, which the providers page's smart-guide row opens): the first commit's
 * GuideHome (AppUtils2, out) as far as the build holds its parts: the left column's title row (the app's
 * logo and "Guides") and, in the right column's tiles, the "See all channels" tile (HomeTile: a card with
 * its title over "Every channel and its guide", focused first as GuideHome's ALL target) whose action
 * (AllChannelsLambda) opens All channels (Dest$AllChannels). The other tile (getting more listings), the
 * stats, the category filter and the guides list read a home state (GuideHomeState) no file holds.
 * Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MatchHomeRoute {
    private MatchHomeRoute() {
    }

    public static void show(StateHolder2 navigator, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1873406758);
        // GuideHome's screen: padded 48/28, a row of the 380-wide left column and the right column weighted.
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(36.0F), Alignment.Companion.getTop(), composer, 54),
                ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 48.0F, 28.0F, 0));
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F), Alignment.Companion.getCenterVertically(), composer, 54),
                ComposeBridges.width(Modifier.Companion, 380.0F));
        CodeInputs.appLogo(40.0F, null, composer, 6);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.sg_home_title, composer), TextStyles.headline, null, ColorTheme.primaryText, 1, null,
                composer, 0, 36);
        composer.endNode();
        Function0 seeAll = ProviderScreens.remember(composer, "seeAll", () -> {
            navigator.navigate(com.tordavex.app.shell.Dest$AllChannels.INSTANCE);
            return Unit.INSTANCE;
        });
        homeTile(ComposeOutlines.stringResource(R.string.sg_see_all_channels, composer), ComposeOutlines.stringResource(R.string.sg_all_channels_card, composer),
                seeAll, FocusModifiers.initialFocus(ComposeBridges.layoutWeight(1.0F, true)), composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** HomeTile: a card filling its width (the tiles' faint white ground), its title over its subtitle. */
    private static void homeTile(String title, String subtitle, Function0 onClick, Modifier modifier, Composer composer) {
        Function4 content = ComposeOutlines.rememberComposableLambda(-1873406757,
                (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
                    Composer inner = (Composer) c;
                    DesignNodes.open(inner, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(4.0F), Alignment.Companion.getStart(), inner, 54),
                            ComposeBridges.paddingSymmetric(Modifier.Companion, 18.0F, 16.0F, 0));
                    TextLabel.Text(title, TextStyles.title, null, ColorTheme.primaryText, 1, null, inner, 0, 36);
                    TextLabel.Text(subtitle, TextStyles.caption, null, ColorTheme.secondaryText, 2, null, inner, 0, 36);
                    inner.endNode();
                    return Unit.INSTANCE;
                }, composer);
        Cards.card(onClick, SizeKt.fillMaxWidth(modifier, 1.0F), Direction.Fill, null, Dialogs.colorOf(318767103), false, null, null, content, composer, 0, 232);
    }
}
