/*
 * Bundles the arguments for one of three composables: kind 0 calls ListItemTV, kind 1 calls
 * OptionRow and kind 2 calls SearchSuggestionButton. Each constructor fixes kind and stores its
 * typed arguments in shared Object fields, which invoke casts back to the types that kind expects.
 * invoke passes its first argument as the ComposerHandle, ignores the second and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class LazyTask implements Function2 {
    public final byte kind;

    public final Object subject;
    public final boolean selected;
    public final NullaryFunction onAction;
    /**
     * Holds a UnaryFunction for kind 0, an OptionStyle for kind 1 and a NullaryFunction for kind
     * 2.
     */
    public final Object handler;
    /**
     * Holds a ListItemStyle for kind 0, a NullaryFunction for kind 1 and a SuggestionStyle for
     * kind 2.
     */
    public final Object decoration;

    /**
     * The constructor sets kind, so the stored values always match the casts in their invoke
     * branch; the trailing int is not stored.
     */
    public LazyTask(OptionModel subject, OptionStyle handler, boolean selected, NullaryFunction onAction, NullaryFunction decoration, int i) {
        this.kind = 1;
        this.subject = subject;
        this.handler = handler;
        this.selected = selected;
        this.onAction = onAction;
        this.decoration = decoration;
    }

    public LazyTask(ListItemModel subject, UnaryFunction handler, NullaryFunction onAction, boolean selected, ListItemStyle decoration, int i) {
        this.kind = 0;
        this.subject = subject;
        this.handler = handler;
        this.onAction = onAction;
        this.selected = selected;
        this.decoration = decoration;
    }

    public LazyTask(SuggestionModel subject, boolean selected, NullaryFunction onAction, NullaryFunction handler, SuggestionStyle decoration, int i) {
        this.kind = 2;
        this.subject = subject;
        this.selected = selected;
        this.onAction = onAction;
        this.handler = handler;
        this.decoration = decoration;
    }

    @Override
    public final Object invoke(Object auto, Object auto2) {
        switch (this.kind) {
            case 0:
                // The changed-flags value here is 3073, while the other two branches use 1.
                MediaUtils.ListItemTV(
                        (ListItemModel) this.subject,
                        (UnaryFunction) this.handler,
                        this.onAction,
                        this.selected,
                        (ListItemStyle) this.decoration,
                        (Composer) auto,
                        RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 1:
                ComposeUtils.OptionRow((OptionModel) this.subject, (OptionStyle) this.handler, this.selected, this.onAction, (NullaryFunction) this.decoration, (Composer) auto, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any kind other than 0 or 1 lands here, and only the third constructor sets such a
            // kind.
            default:
                SearchResultsScreenKt.SearchSuggestionButton(
                        (SuggestionModel) this.subject, this.selected, this.onAction, (NullaryFunction) this.handler, (SuggestionStyle) this.decoration, (Composer) auto, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
