/*
 * Draws behind a fixture's card top (SportsCardKt.ProgramInfo, kind 3): a left-to-right gradient from the
 * home team's colour to the away team's over the whole area.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientDrawAction implements Function1<Object, Object> {
    public final byte kind;
    public final long from;
    public final long to;

    public GradientDrawAction(byte kind, long from, long to) {
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object invoke(Object scope) {
        SportsCardParts.drawHorizontalGradient((DrawScope) scope, from, to);
        return Unit.INSTANCE;
    }
}
