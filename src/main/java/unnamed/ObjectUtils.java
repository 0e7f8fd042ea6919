/*
 * R8-outlined static helpers of the app. Each member stands for one Kotlin library call the
 * compiled code made, and delegates to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equality: both null, or equal. */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> T composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    public static <T> T rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    public static <T> T rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    /** CoroutineContext.ensureActive(): throws the job's cancellation when the context's job is no longer active. */
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /**
     * segmentItem(host, key, event, position, modifier, showArtwork): a segmented list's sports event cell
     * (ShelfItemContent's default branch): av2.h's cell inside a box carrying the caller's modifier (its top inset).
     */
    public static void segmentItem(ln5 host, String key, PageItem event, ItemPosition position, androidx.compose.ui.Modifier modifier,
            boolean showArtwork, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(293305664);
        DesignNodes.open(composer, androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                androidx.compose.ui.Alignment.Companion.getTopStart(), false), modifier);
        av2.h(host, key, event, position, null, showArtwork, composer, 0, 16);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
