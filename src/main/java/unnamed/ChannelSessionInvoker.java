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

public final class ChannelSessionInvoker implements SuspendFunction2 {
    public final GuideRowState rowState;
    public final SuspendFunction2 content;
    public final GuideCellConfig cellConfig;
    public final SuspendFunction2 trailingContent;
    public final ActionCallback3 onChannelClick;
    public final ActionCallback3 onChannelFocus;
    public final Action onDismiss;
    public final ActionCallback3 onChannelLongClick;
    public final ChannelSummary summary;
    public final short defaults;

    /**
     * The changed argument is accepted but never stored, and defaults is narrowed to a short, so
     * only its low 16 bits are kept.
     */
    public ChannelSessionInvoker(GuideRowState rowState, SuspendFunction2 content, GuideCellConfig cellConfig, SuspendFunction2 trailingContent, ActionCallback3 onChannelClick, ActionCallback3 onChannelFocus, Action onDismiss, ActionCallback3 onChannelLongClick, ChannelSummary summary, int changed, int defaults) {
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
