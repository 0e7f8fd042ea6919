/*
 * Back inside an open section of the player's options panel (kind 3): the section closes and the
 * panel shows its list of sections again. Kind 29: a row of the playback settings screen opens its option
 * sheet (the settings navigator's text set to the row's key).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0 {
    final MutableState expanded;
    final byte kind;
    final StringState navigator;
    final SectionSpec section;

    public StateLambda(StringState navigator, SectionSpec section, byte kind) {
        this.expanded = null;
        this.navigator = navigator;
        this.section = section;
        this.kind = kind;
    }

    public StateLambda(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
        this.navigator = null;
        this.section = null;
    }

    @Override
    public Object invoke() {
        if (kind == 29) {
            navigator.setText(section.key);
            return Unit.INSTANCE;
        }
        expanded.setValue(null);
        return Unit.INSTANCE;
    }
}
