/*
 * The app's shared colours (ColorTheme) under the names these callers use.
 */
package unnamed;

public final class AppColors {
    private AppColors() {
    }

    public static final long muted = ColorTheme.muted;
    public static final long focusedTextColor = ColorTheme.focusedText;
    public static final long textSecondary = ColorTheme.secondaryText;
    public static final long textColor = ColorTheme.primaryText;
    public static final long hintTextColor = ColorTheme.tertiaryText;
}
