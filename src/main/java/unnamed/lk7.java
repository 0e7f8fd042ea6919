/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: colours: a focusedText, g secondaryText, i muted, j accent, n primaryText (ColorTheme).
 */
package unnamed;

public final class lk7 {
    private lk7() {
    }

    public static final long a = ColorTheme.focusedText;

    public static final long g = ColorTheme.secondaryText;

    public static final long i = ColorTheme.muted;

    public static final long j = ColorTheme.accent;

    public static final long n = ColorTheme.primaryText;
}
