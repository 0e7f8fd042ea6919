/*
 * Captures every argument of a guide-cell render call so the cell can be drawn again later with
 * exactly the same inputs. When invoked with a UiComposer, it forwards the stored row state,
 * content lambdas, config, click, focus, long-click and dismiss callbacks and channel summary to
 * GuideUi.renderGuideCell, together with fixed flags and the stored defaults mask.
 */
package unnamed;

import com.tordavex.core.presentation.model.ChannelSummary;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ChannelSessionInvoker implements Function2 {
    public final GuideRowState rowState;
    public final Function2 content;
    public final Modifier cellConfig;
    public final Function2 trailingContent;
    public final Function1 onChannelClick;
    public final Function1 onChannelFocus;
    public final Action onDismiss;
    public final Function1 onChannelLongClick;
    public final ChannelSummary summary;
    public final short defaults;

    /**
     * The changed argument is accepted but never stored, and defaults is narrowed to a short, so
     * only its low 16 bits are kept.
     */
    public ChannelSessionInvoker(GuideRowState rowState, Function2 content, Modifier cellConfig, Function2 trailingContent, Function1 onChannelClick, Function1 onChannelFocus, Action onDismiss, Function1 onChannelLongClick, ChannelSummary summary, int changed, int defaults) {
        this.rowState = rowState;
        this.content = content;
        this.cellConfig = cellConfig;
        this.trailingContent = trailingContent;
        this.onChannelClick = onChannelClick;
        this.onChannelFocus = onChannelFocus;
        this.onDismiss = onDismiss;
        this.onChannelLongClick = onChannelLongClick;
        this.summary = summary;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        GuideUi.renderGuideCell(this.rowState, this.content, this.cellConfig, this.trailingContent, this.onChannelClick, this.onChannelFocus, this.onDismiss, this.onChannelLongClick, this.summary, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
