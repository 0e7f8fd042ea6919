/*
 * The restart lambda of SettingsScreens2.LabeledTextField: recomposes the field with the arguments it
 * was last called with (the changed bits forced, the defaults mask kept).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of one SettingsScreens2.LabeledTextField call, including its changed bits
 * and defaults mask, and calls the field again with them when its recompose scope restarts.
 */
public final class LabeledTextFieldRestarter implements Function2 {
    private final String label;
    private final String value;
    private final Callback onValueChange;
    private final Modifier modifier;
    private final String placeholder;
    private final boolean password;
    private final int keyboardType;
    private final Action onDone;
    private final boolean emphasized;
    private final int changed;
    /**
     * Marks which optional parameters took their default values; it is passed back unchanged, so
     * the replayed call picks the same defaults as the first one did.
     */
    private final int defaults;

    public LabeledTextFieldRestarter(String label, String value, Callback onValueChange, Modifier modifier, String placeholder, boolean password, int keyboardType,
            Action onDone, boolean emphasized, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.password = password;
        this.keyboardType = keyboardType;
        this.onDone = onDone;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The changed bits go in as changed | 1 directly, with no updateChangedFlags step as the
        // other restart blocks use; the low bit forces the replay, and the second argument is not
        // read.
        SettingsScreens2.LabeledTextField(label, value, onValueChange, modifier, placeholder, password, keyboardType, onDone, emphasized, (Composer) composer,
                changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
