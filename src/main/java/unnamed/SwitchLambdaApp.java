/*
 * The app's kinds of the SwitchLambda bag, under the class name their callers use. SwitchLambda.java
 * stays out of the build (its kind 5 is foundation's CoreTextFieldSemanticsModifierNode selection action
 * over the node's private fields); the kinds app code constructs are written here, each as the bag's body
 * does it. Kind 19: a sports event page's market item (HeroSection): the choose-market prompt naming the
 * event's market, or the any-market text when it names none (the week's events carry marketName).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class SwitchLambda implements Function3 {
    public final byte kind;
    public final Object captured;

    public SwitchLambda(final Object o, final byte kind) {
        if (kind != 19) {
            throw new IllegalArgumentException("SwitchLambda kind " + kind + ": only the app's kind 19 is here");
        }
        this.kind = kind;
        this.captured = o;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        final PageItem pageItem = (PageItem) this.captured;
        final LazyItemScope itemScope = (LazyItemScope) first;
        final Composer composer = (Composer) second;
        final int changed = (Integer) third;
        itemScope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            final String market = pageItem.marketName;
            // A named market goes into the choose-market text; none gives the any-market text, in the
            // same colour and padding.
            TextLabel.Show(market != null ? qp4.s(R.string.browse_sports_choose_market, market)
                    : qp4.r(R.string.browse_sports_choose_market_any), TextStyles.subtitle, fx0.X(Modifier.Companion, 48.0F, 0.0F, 2),
                    sa.G(4294942474L), 0, null, composer, 3072, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
