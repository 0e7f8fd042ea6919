/*
 * The text style TokenSplitter.draw gives its label (ComposeLambda3 stores it).
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class StyleSpec {
    public final TextStyle textStyle;

    public StyleSpec(TextStyle textStyle) {
        this.textStyle = textStyle;
    }
}
