/*
 * Exposes one shared default, DefaultMode.A, set when the class loads.
 */
package unnamed;

public abstract class Defaults {

    public static final DefaultMode defaultMode = DefaultMode.A;

    /** The blank string SettingDefaults' string token holds. */
    public static final String EMPTY_STRING = "";
}
