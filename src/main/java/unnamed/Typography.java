/*
 * The app's shared text styles (TextStyles) under the names these callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * Holds only static aliases: each field points at one TextStyles entry, and several names share an
 * entry, so a change to that entry reaches every name set from it.
 */
public final class Typography {
    private Typography() {
    }

    public static final TextStyle body = TextStyles.body;
    public static final TextStyle caption = TextStyles.caption;
    public static final TextStyle bodySmall = TextStyles.caption;
    public static final TextStyle title = TextStyles.title;
    /**
     * This name and the four after it, except overline, all read TextStyles.headline.
     */
    public static final TextStyle display = TextStyles.headline;
    public static final TextStyle titleLarge = TextStyles.headline;
    public static final TextStyle headline = TextStyles.headline;
    public static final TextStyle overline = TextStyles.footnote;
    public static final TextStyle statNumber = TextStyles.headline;
    public static final TextStyle codeText = TextStyles.headline;
}
