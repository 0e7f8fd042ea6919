/*
 * The restart of SettingsComponents2.showTextField: every argument as the call resolved it, with
 * the caller's changed and defaults, replayed through the two-argument invoke. The tag tells the
 * two places the function records it (0 the early return without labels, 1 the end); both replay
 * the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one showTextField call so that the recompose scope can run the call
 * again later through invoke, with no other state.
 */
public final class SettingsTextFieldArgs implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final String value;
    public final xz1 onValueChange;
    public final Modifier modifier;
    public final float width;
    public final String hint;
    public final Float floatValue;
    public final n02 trailingContent;
    public final xz1 onFocusChanged;
    public final String stateKey;
    public final boolean isEnabled;
    public final boolean withHeader;
    public final xz1 onDone;
    /**
     * These are the caller's own changed and defaults bit masks, stored as they arrived. invoke
     * adjusts only changed before the replay.
     */
    public final int changed;
    public final int defaults;
    public final byte tag;

    public SettingsTextFieldArgs(String label, String value, xz1 onValueChange, Modifier modifier, float width, String hint,
            Float floatValue, n02 trailingContent, xz1 onFocusChanged, String stateKey, boolean isEnabled, boolean withHeader,
            xz1 onDone, int changed, int defaults, byte tag) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.width = width;
        this.hint = hint;
        this.floatValue = floatValue;
        this.trailingContent = trailingContent;
        this.onFocusChanged = onFocusChanged;
        this.stateKey = stateKey;
        this.isEnabled = isEnabled;
        this.withHeader = withHeader;
        this.onDone = onDone;
        this.changed = changed;
        this.defaults = defaults;
        this.tag = tag;
    }

    /**
     * Only the composer given at replay is used. The Integer argument is ignored, because the
     * flags come from the stored fields instead.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is ORed into the stored changed mask, and the result passes through
        // updateChangedFlags. defaults is passed unchanged, so any parameter the caller left to
        // its default is defaulted again on each replay.
        SettingsComponents2.showTextField(this.label, this.value, this.onValueChange, this.modifier, this.width, this.hint,
                this.floatValue, this.trailingContent, this.onFocusChanged, this.stateKey, this.isEnabled, this.withHeader,
                this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
