/*
 * The app's shared text styles (TextStyles) under the names these callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class AppTextStyles {
    private AppTextStyles() {
    }

    public static final TextStyle titleStyle = TextStyles.title;
    public static final TextStyle statusStyle = TextStyles.caption;
    public static final TextStyle labelStyle = TextStyles.label;
    public static final TextStyle hintStyle = TextStyles.caption;
    public static final TextStyle errorStyle = TextStyles.caption;
    public static final TextStyle captionStyle = TextStyles.caption;
}
