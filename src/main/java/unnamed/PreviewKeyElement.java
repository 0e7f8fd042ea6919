/*
 * The settings text field's preview key modifier (LabeledTextField: onPreviewKeyEvent with the
 * field's kind-0 handler), standing for foundation's own element: it is that modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewKeyElement implements Modifier {
    private final Modifier modifier;

    public PreviewKeyElement(Callback handler) {
        this.modifier = KeyInputModifierKt.onPreviewKeyEvent(Modifier.Companion, handler);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.all(predicate);
    }
}
