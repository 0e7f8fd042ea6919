/*
 * Shared default tokens, one per value kind: integer 4, Defaults.EMPTY_STRING, true and 1.0.
 */
package unnamed;

public abstract class SettingDefaults {
    public static final Token intDefault = new Token(Integer.valueOf(4));
    public static final Token stringDefault = new Token(Defaults.EMPTY_STRING);
    public static final Token booleanDefault = new Token(Boolean.TRUE);
    public static final Token doubleDefault = new Token(Double.valueOf(1.0));
}
