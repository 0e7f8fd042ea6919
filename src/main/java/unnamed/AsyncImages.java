/*
 * An image loaded into a box (the artwork tiles' AsyncImage: ArtworkDefaults, AppHelpers.RatioBox and
 * SectionTitle): the model (a URL, or a request the caller built) is loaded through the app's coil image
 * loader once per model; the box takes modifier, and once the image is there it is drawn in it,
 * scaled by contentScale. onState, when given, hears whether the image loaded (Boolean). Lowered
 * like its callers; the changed and default flags come from them and are not needed here.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

public final class AsyncImages {
    private AsyncImages() {
    }

    public static void render(Object model, Modifier modifier, ActionCallback onState, ContentScale contentScale, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1716318851);
        Modifier box = modifier != null ? modifier : Modifier.Companion;
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenter(), false), box);
        if (model != null) {
            composer.startReplaceGroup(-1716318852);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean modelChanged = composer.changed(model);
            Object remembered = composer.rememberedValue();
            if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState image = (MutableState) remembered;
            EffectsKt.LaunchedEffect(model, (Function2) ArtworkLoaderKt.artworkLoad(context, model, image, onState), composer, 0);
            ImageBitmap bitmap = (ImageBitmap) image.getValue();
            if (bitmap != null) {
                composer.startReplaceGroup(-1716318853);
                ImageKt.Image(ArtworkLoaderKt.artworkPainter(bitmap), null, ModifierFactory.fillMaxSize, Alignment.Companion.getCenter(),
                        contentScale, 1.0F, null, composer, 48, 0);
            } else {
                composer.startReplaceGroup(-1716318854);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1716318855);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
