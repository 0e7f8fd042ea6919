/*
 * PlayerOverlay.streamInfoLine's restart lambda (kind 16 of the R8 bundle h0; no other kind is in the
 * tree): runs the line again with the same stream facts.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h0 implements Function2<Composer, Integer, Unit> {
    final StreamInfo info;
    final int changed;

    public h0(StreamInfo info, int changed, byte kind) {
        this.info = info;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        PlayerOverlay.streamInfoLine(info, composer, qp4.y(changed | 1));
        return Unit.INSTANCE;
    }
}
