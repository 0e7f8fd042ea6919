/*
 * The paywall (Dest$Paywall; ScreenRouter draws it as PaywallScreens.paywallScreen(state, onChoose, ...),
 * held in no file): under the tab row, premium's name (the settings' premium card's words), then one
 * focusable row per offer of the state, each drawn by the first commit's paywall offer (ComposeContentLambda's
 * offer variant: the trial line and the price a month or a year, with the yearly saving); the offer given as
 * selected is ringed and highlighted. Choosing an offer hands it to onChoose. Written lowered, like the
 * screens beside it.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaywallScreens {
    private PaywallScreens() {
    }

    public static void paywallScreen(PaywallState state, Function1 onChoose, Modifier modifier, PaywallOffer selected, Composer composer, int changed) {
        composer.startReplaceGroup(1164127520);
        Modifier screen = ComposeBridges.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier != null ? modifier : Modifier.Companion, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false), 48.0F, 24.0F, 48.0F, 24.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getStart(), composer, 0), screen);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_premium_name, composer, 0), TextStyles.TITLE, null,
                ColorTheme.primaryText, 1, null, composer, 0, 4 | 32);
        for (PaywallOffer offer : state.offers) {
            composer.startMovableGroup(1164127521, offer);
            boolean active = offer.equals(selected);
            Function0<Unit> choose = () -> {
                onChoose.invoke(offer);
                return Unit.INSTANCE;
            };
            SurfaceRow.render(choose, TestTagKt.testTag(Modifier.Companion, "paywall:" + offer.plan.name()), Direction.Lift, SurfaceColor.ROUNDED,
                    ComposeBridges.unspecifiedColor(), active, null, null,
                    ComposeOutlines.rememberComposableLambda(1164127522, new ComposeContentLambda(offer, active, (byte) 5), composer), composer, 0, 192);
            composer.endMovableGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
