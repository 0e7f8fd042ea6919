/*
 * The detail hero's play button (HeroDetailsContent, kind 0): plays the title through the screen's
 * play callback, from the stored position when the hero is in resume mode, else from the start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayAction implements Function0<Unit> {
    public final Function1 onPlay;
    public final boolean resume;
    public final byte kind;

    public PlayAction(Function1 onPlay, boolean resume, byte kind) {
        this.onPlay = onPlay;
        this.resume = resume;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onPlay.invoke(resume);
        return Unit.INSTANCE;
    }
}
