/*
 * Captures the arguments for one SettingsRows.show call and replays them each time k is invoked
 * with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SettingsRowContent implements n02 {
    public final String name;
    public final String tag;
    public final boolean enabled;
    public final boolean selected;

    public SettingsRowContent(String name, String tag, boolean enabled, boolean selected, int mask, int kind) {
        this.name = name;
        this.tag = tag;
        this.enabled = enabled;
        this.selected = selected;
        // mask and kind are narrowed from int: mask keeps its low 16 bits and kind its low 8.
        this.mask = (short)mask;
        this.kind = (byte)kind;
    }

    public final short mask;
    public final byte kind;

    @Override
    public final Object k(Object composer, Object n) {
        Composer composerImpl = (Composer) composer;
        ((Integer)n).getClass();
        // The stored mask with bit 0 set passes through qp4.y. The incoming n is only cast and
        // null-checked.
        int changed = qp4.y(this.mask | 1);
        SettingsRows.show(this.name, this.tag, this.enabled, this.selected, composerImpl, changed, this.kind);
        return cd7.a;
    }
}
