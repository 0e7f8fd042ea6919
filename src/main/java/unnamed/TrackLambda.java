/*
 * An audio (kind 0) or subtitle (kind 1) track row of the player's options panel: hands the track to
 * the panel's choice callback (the screen selects it on the playing engine).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrackLambda implements Function0 {
    final Function1 onChoice;
    final MediaTrack track;
    final byte kind;

    public TrackLambda(Function1 onChoice, MediaTrack track, byte kind) {
        this.onChoice = onChoice;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onChoice.invoke(track);
        return Unit.INSTANCE;
    }
}
