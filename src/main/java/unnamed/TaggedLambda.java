/*
 * R8 lambda class of several composables, a kind byte choosing the body. Kind 11 is the chip's icon
 * beside its label (ComposeContentLambda variant 1, drawn under the chip's content colour): the
 * ChipState's icon at 15 without a content description of its own (the label says it). The other
 * kinds its callers name (restart scopes, listeners) are added here when their files come in. Kind 19
 * is GuideSectionUi.StatusBars' restart. Kind 23 is ChannelStore's snapshot apply observer (its
 * body as GuideListSectionLambda case 23 and ActionDispatcher3 kind 14 give it): under the store's
 * lock, every waiter keyed under a state object the applied change names is resumed.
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
        if (this.kind == 23) {
            ChannelStore store = (ChannelStore) this.captured;
            java.util.Set applied = (java.util.Set) composerArg;
            java.util.ArrayList woken = new java.util.ArrayList();
            synchronized (store.lock) {
                store.keyed.forEach((key, value) -> {
                    if (applied.contains(key)) {
                        if (value instanceof androidx.collection.ScatterSet) {
                            ((androidx.collection.ScatterSet) value).forEach(woken::add);
                        } else {
                            woken.add(value);
                        }
                    }
                    return Unit.INSTANCE;
                });
                for (Object waiter : woken) {
                    ((ChannelKey) waiter).resume(Unit.INSTANCE);
                }
            }
            return Unit.INSTANCE;
        }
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
