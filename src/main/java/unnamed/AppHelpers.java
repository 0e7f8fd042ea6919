/*
 * R8-outlined static helper: MutableStateFlow(value) called from Java, as the state-flow class it
 * creates. Anyone may APPEND members (same style, one delegation each).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * A view in the composition (AndroidView): made by factory from the context, let go by onRelease,
     * refreshed by update when one is given (ChannelPlayerOverlay's video and subtitle views).
     */
    public static void gestureArea(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 onRelease, kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, null, onRelease, update, composer, changed,
                update == null ? 0x14 : 0x4);
    }

    /**
     * An image of a fixed size (width by height in dp) loaded from url and fitted in it (the artwork
     * tiles' logo: ArtworkDefaults.titleText and labelWithShadow); onState hears whether it loaded.
     * Default bits: 8 modifier, 16 onState.
     */
    public static void RatioBox(String url, float width, float height, androidx.compose.ui.Modifier modifier, ActionCallback onState,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.ui.Modifier base = (defaults & 8) != 0 || modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        AsyncImages.render(url, ModifierFactory.size(base, width, height), (defaults & 16) != 0 ? null : onState,
                androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, changed & 14, 0);
    }

    /**
     * An image loaded from url filling modifier, fitted in it (ArtworkDefaults.titleText's logo without
     * a fixed size, placeholderBox's title image); onState hears whether it loaded. Default bits: 4 onState.
     */
    public static void SectionTitle(String url, androidx.compose.ui.Modifier modifier, ActionCallback onState,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AsyncImages.render(url, modifier, (defaults & 4) != 0 ? null : onState, androidx.compose.ui.layout.ContentScale.Companion.getFit(),
                composer, changed & 14, 0);
    }

    /** liveIcon: a live tile's badge (ShelfItemContent's tile shelf), the live chip as the sports cards draw it (LoadingIndicators.show). */
    public static final n02 liveIcon = (composer, changed) -> {
        LoadingIndicators.show(0, 0, (androidx.compose.runtime.Composer) composer, null);
        return kotlin.Unit.INSTANCE;
    };
}
