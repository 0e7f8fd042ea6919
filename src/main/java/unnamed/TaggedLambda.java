/*
 * R8 lambda class of several composables, a kind byte choosing the body. Kind 11 is the chip's icon
 * beside its label (ComposeContentLambda variant 1, drawn under the chip's content colour): the
 * ChipState's icon at 15 without a content description of its own (the label says it). The other
 * kinds its callers name (restart scopes, listeners) are added here when their files come in. Kind 19
 * is GuideSectionUi.StatusBars' restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedLambda implements Function2 {
    public final byte kind;
    public final Object captured;

    public final int changed;

    public TaggedLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.changed = 0;
    }

    /** Kind 19: the restart block of GuideSectionUi.StatusBars (its (colour, count) pairs and flags). */
    public TaggedLambda(Object captured, int changed, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 11:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ResourceStrings.drawIcon(((ChipState) this.captured).icon, null, 15.0F, null, composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                GuideSectionUi.StatusBars((java.util.ArrayList) this.captured, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TaggedLambda kind " + this.kind + " is not written");
        }
    }
}
