/*
 * The app's shared text styles (TextStyles) under the names these callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TextAlign {
    private TextAlign() {
    }

    public static final TextStyle bodySmall = TextStyles.caption;
    public static final TextStyle BODY = TextStyles.body;
    public static final TextStyle body = TextStyles.body;
    public static final TextStyle bodyStyle = TextStyles.body;
    public static final TextStyle bodyMedium = TextStyles.body;
    public static final TextStyle SUPPORTING = TextStyles.caption;
    public static final TextStyle TITLE = TextStyles.title;
    public static final TextStyle title = TextStyles.title;
    public static final TextStyle titleMedium = TextStyles.subtitle;
    public static final TextStyle titleLarge = TextStyles.headline;
    public static final TextStyle headline = TextStyles.headline;
    public static final TextStyle labelSmall = TextStyles.footnote;
    public static final TextStyle captionStyle = TextStyles.caption;
    public static final TextStyle caption = TextStyles.caption;
    public static final TextStyle CAPTION = TextStyles.caption;
    public static final TextStyle SMALL = TextStyles.footnote;
    public static final TextStyle g = TextStyles.caption;
    public static final TextStyle i = TextStyles.body;
    public static final TextStyle d = TextStyles.title;
    /** The upsell gates' display titles start from the headline style (BrowseGateKt sizes it 32/36). */
    public static final TextStyle displayFamily = TextStyles.headline;
    /** The closing gate's title: the headline style, centred there. */
    public static final TextStyle cancelFamily = TextStyles.headline;
}
