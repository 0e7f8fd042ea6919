/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: each updater call stores a value on the node being emitted (Updater.set on
 * ComposeUiNode), and the one-argument call between the key hash and the modifier reconciles the
 * node (Updater.reconcile).
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppUtilsKt {
    private AppUtilsKt() {
    }

    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setComposerValue(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setSlot(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void update(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void setNodeProperty(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridges.updaterSet(setter, composer, value);
    }

    public static void invalidateComposition(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void checkNode(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void applyKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void commitKeyHash(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void commitNode(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    public static void applyPending(Composer composer) {
        ComposeBridges.updaterReconcile(composer);
    }

    /**
     * A tile's artwork (ArtworkDefaults.artworkImage, under the name ThemedTextBlock calls; that
     * file is still out): a box filling modifier, clipped to shape (default the surface shape) on
     * the surface colour; when imageUrl is given, its image loaded through the app's image loader
     * fills the box (cropped when crop, else fitted) and onLoaded hears whether it loaded; when
     * scrim, a dark gradient over the lower part so a label reads; then content in the box scope.
     * Default bits: 4 shape, 8 scrim, 16 imageUrl, 32 crop, 64 onLoaded.
     */
    public static void artworkImage(String key, Modifier modifier, Shape shape, boolean scrim, String imageUrl, boolean crop,
            Function1 onLoaded, Function3 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1318437113);
        Shape clip = (defaults & 4) != 0 || shape == null ? SurfaceColor.SURFACE_ALT : shape;
        boolean withScrim = (defaults & 8) == 0 && scrim;
        String url = (defaults & 16) != 0 ? null : imageUrl;
        boolean cropped = (defaults & 32) == 0 && crop;
        Function1 loaded = (defaults & 64) != 0 ? null : onLoaded;
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                ComposeBridges.background(ClipKt.clip(modifier, clip), ColorTheme.surface, RectangleShapeKt.getRectangleShape()));
        if (url != null) {
            composer.startReplaceGroup(-1318437114);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean urlChanged = composer.changed(url);
            Object remembered = composer.rememberedValue();
            if (urlChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState image = (MutableState) remembered;
            EffectsKt.LaunchedEffect(url, (Function2) ArtworkLoaderKt.artworkLoad(context, url, image, loaded), composer, 0);
            ImageBitmap bitmap = (ImageBitmap) image.getValue();
            if (bitmap != null) {
                composer.startReplaceGroup(-1318437115);
                ImageKt.Image(ArtworkLoaderKt.artworkPainter(bitmap), null, ModifierFactory.fillMaxSize, Alignment.Companion.getCenter(),
                        cropped ? ContentScale.Companion.getCrop() : ContentScale.Companion.getFit(), 1.0F, null, composer, 48, 0);
            } else {
                composer.startReplaceGroup(-1318437116);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1318437117);
        }
        composer.endReplaceGroup();
        if (withScrim) {
            composer.startReplaceGroup(-1318437118);
            ComposeOutlines.Box(BackgroundKt.background(ModifierFactory.fillMaxSize, ArtworkLoaderKt.artworkScrim, RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
        } else {
            composer.startReplaceGroup(-1318437119);
        }
        composer.endReplaceGroup();
        content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                artworkImage(key, modifier, shape, scrim, imageUrl, crop, onLoaded, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A choice row of the player's options panel (PlayerSettingsKt and its content): a button with the
     * label (marked while it is the chosen one) and the current value after it, the detail line under it.
     * The tree holds the panel's calls, not this body.
     */
    public static void ImageLabelBox(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            String detail, boolean selected, String value, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1170250001);
        androidx.compose.ui.Modifier row = modifier != null ? modifier : androidx.compose.ui.Modifier.Companion;
        bt8.W((selected ? "\u2022 " : "") + label + (value != null ? "   " + value : ""), onClick, row, null, true, 0.0F, composer, 0, 40);
        if (detail != null) {
            composer.startReplaceGroup(-1170250002);
            hl7.a(detail, TextStyles.body, null, lk7.g, 2, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1170250003);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }
    /** ChannelStore's keyed multimap: a state object to its one waiter, or to a set of them. */
    public static androidx.collection.MutableScatterMap createObjectMap() {
        return new androidx.collection.MutableScatterMap(6);
    }

    /** Adds value under key: kept alone while it is the only one, as a set once there are more. */
    public static void addToMultiMap(androidx.collection.MutableScatterMap map, Object key, Object value) {
        Object present = map.get(key);
        if (present == null) {
            map.set(key, value);
        } else if (present instanceof androidx.collection.MutableScatterSet) {
            ((androidx.collection.MutableScatterSet) present).add(value);
        } else if (present != value) {
            androidx.collection.MutableScatterSet set = new androidx.collection.MutableScatterSet(2);
            set.add(present);
            set.add(value);
            map.set(key, set);
        }
    }

    /** Removes value from under every key; a key left with no value goes. */
    public static void removeValuesEqualTo(androidx.collection.MutableScatterMap map, Object value) {
        map.removeIf((key, present) -> {
            if (present instanceof androidx.collection.MutableScatterSet) {
                androidx.collection.MutableScatterSet set = (androidx.collection.MutableScatterSet) present;
                set.remove(value);
                return set.isEmpty();
            }
            return present == value;
        });
    }
}
