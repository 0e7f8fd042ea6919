/*
 * The restart of SettingsComponents2.showSettingRow: its arguments as resolved, with the caller's
 * changed and defaults, replayed through the two-argument invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of one showSettingRow call, together with the caller's changed and defaults
 * bits, so that the row can be drawn again later. Compose runs invoke with a composer, and invoke
 * calls showSettingRow again with exactly these stored values.
 */
public final class SettingsRowArgs implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String value;
    public final xz1 onClick;
    public final Modifier modifier;
    public final float width;
    public final String subtitle;
    public final xz1 onValueChange;
    public final String stateKey;
    public final boolean highlighted;
    public final n02 trailingContent;
    public final int changed;
    /**
     * The default-parameter mask is handed back unchanged, so any parameter the first caller left
     * out takes its default again on the replay.
     */
    public final int defaults;

    public SettingsRowArgs(String title, String value, xz1 onClick, Modifier modifier, float width, String subtitle,
            xz1 onValueChange, String stateKey, boolean highlighted, n02 trailingContent, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.stateKey = stateKey;
        this.highlighted = highlighted;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing 1 into changed sets the force bit, so the row runs instead of skipping.
        // updateChangedFlags adapts the stored argument bits for the new composition, and the
        // Integer Compose passes is not used.
        SettingsComponents2.showSettingRow(this.title, this.value, this.onClick, this.modifier, this.width, this.subtitle,
                this.onValueChange, this.stateKey, this.highlighted, this.trailingContent, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
