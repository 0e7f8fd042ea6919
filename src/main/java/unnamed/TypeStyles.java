/*
 * The app's shared text styles (TextStyles) under the names these callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TypeStyles {
    private TypeStyles() {
    }

    public static final TextStyle LABEL = TextStyles.label;
    public static final TextStyle BODY = TextStyles.body;
    public static final TextStyle CAPTION = TextStyles.caption;
    public static final TextStyle HEADLINE = TextStyles.headline;
}
