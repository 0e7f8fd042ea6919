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
}
