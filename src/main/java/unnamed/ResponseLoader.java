/*
 * R8 bag of small helpers. toDisplayName: the name a profile is shown by (PinScreen's "Switch to"
 * line): its own name; a profile without one shows blank.
 */
package unnamed;

public final class ResponseLoader {
    private ResponseLoader() {
    }

    public static String toDisplayName(ProfileItem item) {
        return item.name != null ? item.name : "";
    }

    /** modifier with a graphics layer that block sets up (an artwork layer's fade: ArtworkDefaults.crossfadeArtwork). */
    public static androidx.compose.ui.Modifier withClickAction(androidx.compose.ui.Modifier modifier, ActionCallback block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, (kotlin.jvm.functions.Function1) block);
    }
}
