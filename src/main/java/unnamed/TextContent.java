/*
 * Holds label arguments and, when invoked with a composer, calls AppUtils.ShowLabel with them and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Calls [AppUtils#ShowLabel] again with the captured arguments when recomposed.
 */
public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier style;
    public final boolean softWrap;
    public final int maxLines;
    public final byte overflow;

    public TextContent(String text, Modifier style, boolean softWrap, int maxLines, int overflow) {
        super();
        this.text = text;
        this.style = style;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = (byte) overflow;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        // The second argument must be a non-null Integer, or the cast or the getClass call throws;
        // its value is not otherwise used.
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();

        // maxLines with its lowest bit set goes through ResourceStrings.spreadBits and is passed
        // right after the composer.
        AppUtils.ShowLabel(text, style, softWrap, composer, RecomposeScopeImplKt.updateChangedFlags(
                this.maxLines | 1), this.overflow);
        return Unit.INSTANCE;
    }
}
