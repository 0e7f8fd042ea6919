/*
 * The detail screens' button looks: primary (the play button: the accent colour), secondary (start
 * over: the raised surface) and tertiary (mark watched: the outline colour, dimmer label).
 */
package unnamed;

public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static final ButtonStyle primary = new ButtonStyle(ColorTheme.accent, ColorTheme.primaryText);
    public static final ButtonStyle secondary = new ButtonStyle(ColorTheme.surface, ColorTheme.primaryText);
    public static final ButtonStyle tertiary = new ButtonStyle(ColorTheme.outline, ColorTheme.secondaryText);

    /** The film overlay's play-state icons: shown while playing, and while paused. */
    public static final IconAsset PLAYING_ICON = new IconAsset(AppIcons.play);
    public static final IconAsset PAUSED_ICON = new IconAsset(AppIcons.pause);
}
