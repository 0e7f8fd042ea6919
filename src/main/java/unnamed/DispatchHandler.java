/*
 * A composable callback that renders one of two components, depending on which constructor built
 * it. Kind 0 draws SettingsComponents.SectionHeader with flags ORed with 1. Kind 1 draws
 * ActionComponents.ActionItem with updateFlags(1) and the raw flags. Either way it returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class DispatchHandler implements kotlin.jvm.functions.Function2 {
    public final byte flags;
    public final Modifier config;
    public final String name;
    public final byte kind;

    @Override
    public final Object invoke(Object value, Object callback) {
        byte b = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        byte b2 = this.flags;
        Modifier effect = this.config;
        String string = this.name;
        // The second argument must be an Integer: any other type throws ClassCastException, and
        // null throws NullPointerException.
        androidx.compose.runtime.Composer input = (androidx.compose.runtime.Composer) value;
        ((Integer) callback).getClass();

        switch (b) {
            case 0:
                SettingsComponents.SectionHeader(ResourceStrings.updateFlags(b2 | 1), input, effect, string);
                return unit;
            default:
                ActionComponents.ActionItem(ResourceStrings.updateFlags(1), b2, input, effect, string);
                return unit;

        }
    }

    public DispatchHandler(String str, Modifier effect, int flags) {
        this.kind = 0;
        this.name = str;
        this.config = effect;
        // Only the low eight bits of flags are kept, so 257 is stored as 1.
        this.flags = (byte) flags;
    }

    public DispatchHandler(String str, Modifier modifier, int i, int flags) {
        this.kind = (byte) 1;
        this.name = str;
        this.config = modifier;
        this.flags = (byte) flags;
    }
}
