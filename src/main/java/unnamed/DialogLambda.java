/*
 * Bundles the arguments of one dialog composable so it can be called later as a two-argument
 * function that receives a Composer. The variant byte picks which dialog to call. Every call
 * passes the same modifier, callback and action, plus the saved changed flags.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DialogLambda implements SuspendFunction2 {
    // Selects which dialog this instance renders.
    public final byte variant;
    public final Modifier2 $modifier;
    public final ActionCallback3 $current;
    public final Action $bullet;
    /**
     * The changed flags the constructor receives, kept whole (a byte would lose the third
     * parameter's bits).
     */
    public final int $changed;

    public DialogLambda(Modifier2 modifier, ActionCallback3 callback, Action action, int changed, byte variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$current = callback;
        this.$bullet = action;
        this.$changed = changed;
    }

    /**
     * obj must be the Composer and obj2 is not used. Every branch returns Unit.
     */
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The saved flags have bit 0 set before they pass through spreadBits to the
                // dialog.
                AppUtils2.DeleteAccountDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
            case 1:
                AppUtils2.RecoveryKeyDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
            case 2:
                ArtworkDefaults.MenuDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
            case 3:
                ArtworkDefaults.ConfirmDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
            case 4:
                ColumnIndex.PickerDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
            // Variant 4 and every other value both render PickerDialog, so an unknown variant
            // falls back to the picker.
            default:
                ColumnIndex.PickerDialog(this.$modifier, this.$current, this.$bullet, (Composer) obj, ResourceStrings.updateChangedFlags(this.$changed | 1));
                return unit;
        }
    }
}
