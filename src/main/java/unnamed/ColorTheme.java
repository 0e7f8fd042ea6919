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
}
