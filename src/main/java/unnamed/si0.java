/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: f is the fill of a poster card (SettingsComponents2.showSettingRow), the surface
 * colour the app's other cards take (ColorTheme.surface); the tree does not give its value.
 */
package unnamed;

public final class si0 {
    /** b: the ground the upsell gates' scrims fade from and to (BrowseGateKt's edge colour): the screens' background. */
    public static final long b = HomeScreenColors.background;

    private si0() {
    }

    public static final long f = ColorTheme.surface;
}
