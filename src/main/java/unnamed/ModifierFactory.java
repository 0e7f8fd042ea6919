/*
 * The app's R8-outlined size modifiers (Compose's SizeKt in dp, RowScope weight), kept under the
 * names their callers use; the constant fields are the shared fill modifiers built once.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    public static final Modifier fillMaxSize = FILL_MAX_SIZE;

    public static final Modifier FILL_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

    public static final Modifier fullWidth = FILL_WIDTH;

    public static final Modifier fillWidth = FILL_WIDTH;

    /**
     * The padding a surface's centred content sits in (ContentLambda2's box): 12 dp on every side,
     * the inner padding of the app's cards and tiles.
     */
    public static final Modifier DEFAULT_PADDING = ComposeBridges.paddingAll(Modifier.Companion, 12.0F);

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridges.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeBridges.width(modifier, width);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposeBridges.size(modifier, size);
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return ComposeBridges.size(modifier, width, height);
    }

    public static Modifier maxWidth(Modifier modifier, float max) {
        return ComposeBridges.maxWidth(modifier, max);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillHeight(Modifier modifier, float fraction) {
        return SizeKt.fillMaxHeight(modifier, fraction);
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /**
     * The label boxes of ThemedRenderer (a chip's label, a provider's label column): the full
     * height of the surface they sit in, so the label centres in it (their values are not in the
     * tree; both fill the height).
     */
    public static final Modifier PADDING_LARGE = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);

    public static final Modifier PADDING_SMALL = PADDING_LARGE;

    /** A square of side size in dp (ArtworkDefaults' round badge). */
    public static Modifier squareSize(Modifier modifier, float size) {
        return ComposeBridges.size(modifier, size);
    }

    /** A square of side size in dp that ignores the incoming constraints (an icon's circle). */
    public static Modifier requiredSize(Modifier modifier, float size) {
        return ComposeBridges.requiredSize(modifier, size, size);
    }

    /** A row drawn at half opacity (ChannelListItem's preview row while it is not enabled). */
    public static Modifier dimmed(Modifier modifier) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, 0.5F);
    }

    /** fillMaxWidth(fraction). */
    public static Modifier fillFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** A fixed height (StatusBadgeContent's chip: 34). */
    public static Modifier sized(Modifier modifier, float height) {
        return height(modifier, height);
    }
}
