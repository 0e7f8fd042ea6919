/*
 * The app's shared colours, packed as Compose colour longs (ColorKt.Color(argb)) the way the
 * composables pass them. The screens are dark: white primary text, greyed secondary and muted
 * text, a blue accent for what is focused or selected, and dark text for a focused light row.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorTheme {
    private ColorTheme() {
    }

    public static final long primaryText = ColorKt.Color(0xFFFFFFFFL);
    public static final long secondaryText = ColorKt.Color(0x99EBEBF5L);
    public static final long tertiaryText = ColorKt.Color(0x4DEBEBF5L);
    public static final long muted = ColorKt.Color(0xFF8E8E93L);
    public static final long accent = ColorKt.Color(0xFF0A84FFL);
    /** Text on a focused (light) row. */
    public static final long focusedText = ColorKt.Color(0xFF1C1C1EL);
    public static final long alert = ColorKt.Color(0xFFFF453AL);
    public static final long positive = ColorKt.Color(0xFF30D158L);
    public static final long surface = ColorKt.Color(0xFF2C2C2EL);
    public static final long outline = ColorKt.Color(0xFF3A3A3CL);
    /** The darker ground a panel's gradient starts from, below surface. */
    public static final long deepSurface = ColorKt.Color(0xFF1C1C1EL);

    // The same colours under the other names the screens use for them.
    public static final long MUTED = muted;
    public static final long mutedText = muted;
    public static final long mutedColor = muted;
    public static final long MUTED_TEXT = muted;
    public static final long text = primaryText;
    public static final long textColor = primaryText;
    public static final long COLOR_TEXT = primaryText;
    public static final long onSurface = primaryText;
    public static final long ON_SURFACE = primaryText;
    public static final long secondary = secondaryText;
    public static final long COLOR_SECONDARY = secondaryText;
    public static final long textSecondary = secondaryText;
    public static final long label = secondaryText;
    public static final long subtext = secondaryText;
    public static final long ON_SURFACE_DIM = secondaryText;
    public static final long ACCENT = accent;
    public static final long accentColor = accent;
    public static final long highlight = accent;
    public static final long HIGHLIGHT = accent;
    public static final long COLOR_HIGHLIGHT = accent;
    public static final long focusColor = accent;
    public static final long indicator = accent;
    public static final long SELECTED = accent;
    public static final long faint = tertiaryText;
    public static final long dimmedText = tertiaryText;
    public static final long dim = tertiaryText;
    public static final long DIM = tertiaryText;
    public static final long hint = tertiaryText;
    public static final long hintText = tertiaryText;
    public static final long hintColor = tertiaryText;
    public static final long disabledText = tertiaryText;
    public static final long focused = focusedText;
    public static final long focusedSubtext = focusedText;
    public static final long error = alert;
    public static final long errorColor = alert;
    public static final long SURFACE = surface;
    public static final long tile = surface;
    public static final long i = muted;
    public static final long PRIMARY = primaryText;
    public static final long primary = primaryText;
    public static final long liveText = alert;
    public static final long g = secondaryText;
    public static final long j = accent;
    public static final long n = primaryText;
    public static final long a = focusedText;
    public static final long neutral = muted;
    public static final long body = primaryText;
    /** Text on the accent or a dark fill. */
    public static final long ON_PRIMARY = primaryText;
}
