/*
 * The shell's colours (HomeScreenContent's HomeScreenColors): background is the screen behind the
 * content, the theme's deep surface the dialogs over the shell also use.
 */
package unnamed;

public final class HomeScreenColors {
    public static final long background = ColorTheme.deepSurface;

    private HomeScreenColors() {
    }
}
