/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: text styles: f title, h body, i caption (TextStyles).
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class il7 {
    private il7() {
    }

    public static final TextStyle f = TextStyles.title;

    public static final TextStyle h = TextStyles.body;

    public static final TextStyle i = TextStyles.caption;
}
