/*
 * The detail hero's pieces. heroMetadata: the texts of the hero's metadata row (the year, the running
 * time in the ds_runtime_* words, the genres: Hero.genres are the hero's info items). MetadataRow: those
 * texts in a row, 10 apart, in the secondary text colour, then the rating (one decimal) as a chip when
 * the hero has one; default bit 1 modifier. SettingToggleRow: the hero's backdrop, a box (its modifier)
 * holding the content (a BoxScope lambda); no image loader is in the build, so the artwork's address is
 * not fetched: the backdrop is the placeholder's colour (from its seed, as the tiles pick theirs) fading
 * to the screen's surface, and a plain surface while the artwork is still loading; texts left uncoloured
 * over it take the primary text colour.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.tordavex.core.presentation.model.Hero;
import com.tordavex.direct.R;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemSpacing {
    private ItemSpacing() {
    }

    public static MetadataItems heroMetadata(Hero hero) {
        MetadataItems items = new MetadataItems();
        if (hero.year != null) {
            items.add(String.valueOf(hero.year));
        }
        Integer runtime = hero.runtimeMin;
        if (runtime != null && runtime > 0) {
            items.add(runtime < 60 ? AppStrings.format(R.string.ds_runtime_min, runtime)
                    : runtime % 60 == 0 ? AppStrings.format(R.string.ds_runtime_hr, runtime / 60)
                    : AppStrings.format(R.string.ds_runtime_hr_min, runtime / 60, runtime % 60));
        }
        for (Object genre : hero.genres) {
            items.add(String.valueOf(genre));
        }
        return items;
    }

    public static void MetadataRow(Modifier modifier, List items, Double rating, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1254711263);
        Modifier base = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getCenterVertically(),
                composer, 54), base);
        for (Object item : items) {
            TextLabel.Text(String.valueOf(item), TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        }
        if (rating != null) {
            composer.startReplaceGroup(1254711264);
            StatusChip.chip(String.format(Locale.ROOT, "%.1f", rating), null, false, false, composer, 0, 2);
        } else {
            composer.startReplaceGroup(1254711265);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void SettingToggleRow(String url, Modifier modifier, String placeholder, boolean loading, Object content, Composer composer,
                                        int changed, int defaults) {
        composer.startReplaceGroup(1254711266);
        long tint = placeholder == null || loading ? ColorTheme.deepSurface
                : ColorKt.Color(0xFF000000 | (placeholder.hashCode() & 0x3F3F3F) | 0x101010);
        Modifier backdrop = BackgroundKt.background(modifier, ComposeBridges.verticalGradient(new Pair[]{
                new Pair(0.0F, ComposeBridges.boxedColor(tint)), new Pair(1.0F, ComposeBridges.boxedColor(ColorTheme.deepSurface))}),
                RectangleShapeKt.getRectangleShape(), 1.0F);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getTopStart(), false), backdrop);
        // Texts left uncoloured (the title) take the primary text colour over the backdrop.
        ComposeOutlines.CompositionLocalProvider(TextLabel.contentColorLocal.provides(ComposeBridges.boxedColor(ColorTheme.primaryText)),
                ComposeOutlines.rememberComposableLambda(1254711267, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, ignored) -> {
                    ((Function3) content).invoke(BoxScopeInstance.INSTANCE, c, 0);
                    return Unit.INSTANCE;
                }, composer), composer, 48);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
