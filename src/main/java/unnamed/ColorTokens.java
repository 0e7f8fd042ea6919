/*
 * The app's shared colours (ColorTheme) under the names these callers use.
 */
package unnamed;

public final class ColorTokens {
    private ColorTokens() {
    }

    public static final long MUTED = ColorTheme.muted;
    public static final long SECONDARY = ColorTheme.secondaryText;
    public static final long HIGHLIGHT = ColorTheme.accent;
    public static final long ACCENT = ColorTheme.accent;
}
