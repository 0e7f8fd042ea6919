/*
 * The app's shared text styles (TextStyles) under the names these callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TextStyleSpecHolder {
    private TextStyleSpecHolder() {
    }

    public static final TextStyle STYLE_SMALL = TextStyles.caption;
    public static final TextStyle STYLE_BOLD = TextStyles.bodyStrong;
    public static final TextStyle STYLE_LARGE = TextStyles.title;
    public static final TextStyle STYLE_SECTION = TextStyles.label;
    public static final TextStyle STYLE_MUTED = TextStyles.caption;
    public static final TextStyle STYLE_BADGE = TextStyles.footnote;
}
