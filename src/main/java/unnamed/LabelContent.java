/*
 * Draws one text label, styled by kind, when j is called with a j12 composer as its second
 * argument and an Integer as its third. The first argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LabelContent implements Function3 {
    public final byte kind;
    public final String label;

    public LabelContent(String label, byte kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When composer.R returns false nothing is drawn and composer.U() runs instead;
                // both paths return cd7.a.
                if (composer.shouldExecute((intValue & 17) != 16, 1 & intValue)) {
                    TextStyle captionStyle = TextStyles.captionStyle;
                    Modifier padded = ComposeBridges.padding(Modifier.Companion, 9.0F, 0.0F, 0.0F, 10.0F, 6);
                    TextLabel.render(this.label, captionStyle, padded, 0L, 0, null, composer, 384, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 uses the title style with two nested fx0.Z paddings, the
            // inner one using SportsCardKt.ITEM_HEIGHT. It passes 0 where kind 0 passes 384 to
            // TextLabel.render.
            default:
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.shouldExecute((intValue2 & 17) != 16, 1 & intValue2)) {
                    TextStyle titleStyle = TextStyles.titleStyle;
                    float endPadding = SportsCardKt.ITEM_HEIGHT;
                    Modifier padded2 = ComposeBridges.padding(ComposeBridges.padding(Modifier.Companion, 48.0F, 0.0F, endPadding, 0.0F, 10), 0.0F, 20.0F, 0.0F, 8.0F, 5);
                    TextLabel.render(this.label, titleStyle, padded2, 0L, 0, null, composer2, 0, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
