/*
 * R8-outlined static helpers (kotlinx.coroutines calls made from Java). Anyone may APPEND members
 * (same style, one delegation each).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class MediaGuideUtils {
    /** Float's two-way converter for an Animatable of Float (BrowseScreens' progress animation). */
    public static final androidx.compose.animation.core.TwoWayConverter floatConverter =
            androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);

    private MediaGuideUtils() {
    }

    /** Channel(capacity): a buffered channel that suspends senders (trySend fails) when full. */
    public static Channel createChannel(int capacity, int mask, Function1 onUndeliveredElement) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement);
    }

    /**
     * The guide's programme tile (ItemListContent's rows of two): PlayerTile's surface and content in the wide
     * layout (the next programme too), 88 high, in the width its row gives it; its restart is SwitchedAction's
     * kind 1.
     */
    public static void GuideTile(ProgrammeItem item, long time, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick,
                                 androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1410637236);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(time) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onLongClick) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            SurfaceRow.render(onClick, ModifierFactory.height(modifier, 88.0F), null, SurfaceColor.defaultShape, DisplayComponents.secondaryColor, false, onLongClick, null,
                    ComposeOutlines.rememberComposableLambda(-1237380805, new ProgrammeTileContent(item, time, (byte) 1), composer), composer,
                    ((dirty << 9) & 3670016) | 100687872 | ((dirty >> 6) & 14), 164);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchedAction(item, time, onClick, onLongClick, modifier, changed, (byte) 1));
        }
    }

    /** ItemListContent's name for GuideTile. */
    public static void renderItem(ProgrammeItem item, long time, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick,
                                  androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        GuideTile(item, time, onClick, onLongClick, modifier, composer, changed);
    }

    /**
     * A guide notice (DispatchFunction2's kind 1): its title and, below it, its message in secondary
     * text, 8 apart, on the deep surface in a rounded box padded 24, at most 560 wide. defaults bit 2
     * leaves the modifier empty.
     */
    @SuppressWarnings("unchecked")
    public static void renderDialog(x82 notice, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1749264061);
        int dirty = changed | (composer.changed(notice) ? 4 : 2);
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        androidx.compose.ui.Modifier used = modifier;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if ((defaults & 2) != 0 || used == null) {
                used = androidx.compose.ui.Modifier.Companion;
            }
            androidx.compose.ui.Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.maxWidth(used, 560.0F),
                    ColorTheme.deepSurface, SurfaceColor.surface), 24.0F);
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignments.start, composer, 0), box);
            TextLabel.text(notice.title, TextStyles.title, null, ColorTheme.primaryText, 0, null, composer, 0, 54);
            TextLabel.text(notice.message, TextStyles.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction2(notice, used, changed, defaults, (byte) 1));
        }
    }

    /** Where a guide option comes from, as the now/next card's summary names it: its guide's name (null when unnamed). */
    public static String formatGuideSource(GuideOptionItem option) {
        return option.guideName == null || option.guideName.isEmpty() ? null : option.guideName;
    }

    /** A guide option's reasons joined for the now/next card's summary (ChannelText.reasonsText; null when none). */
    public static String formatReasons(java.util.List reasons) {
        return ChannelText.reasonsText(reasons);
    }

    /** A confirmation (LambdaSwitch kind 7): LambdaSwitchViews.ConfirmDialog. */
    public static void ConfirmDialog(DialogModel model, Callback0 onConfirm, Callback0 onDismiss, androidx.compose.ui.Modifier modifier,
                                     androidx.compose.runtime.Composer composer, int changed) {
        LambdaSwitchViews.ConfirmDialog(model, onConfirm, onDismiss, modifier, composer, changed);
    }
}
