/*
 * A picture row of the player's options panel: hands its fit to the choice callback.
 */
package unnamed;

import com.tordavex.core.playback.ContentFit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AspectLambda implements Function0 {
    final Function1 onChoice;
    final ContentFit fit;
    final byte kind;

    public AspectLambda(Function1 onChoice, ContentFit fit, byte kind) {
        this.onChoice = onChoice;
        this.fit = fit;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onChoice.invoke(fit);
        return Unit.INSTANCE;
    }
}
