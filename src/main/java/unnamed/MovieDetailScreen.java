/*
 * A movie's details (Dest$MovieDetail, opened from the Movies grid), over the movie's
 * MovieDetailModel (the shell session's, one per movie): the title, a row of label chips (the
 * provider the movie comes from, highlighted; the year, the running time as ds_runtime_* words it,
 * the rating, the genres), the overview, the director (movies_directed_by) and the cast's names.
 * The tree's detail hero (HeroDetailsContent) waits on classes in no file (MetadataItems,
 * ItemSpacing, ContentRails, ButtonStyles, Controls ...). Written lowered, like the screens beside
 * it; it draws nothing until the details are loaded.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MovieDetailScreen {
    private MovieDetailScreen() {
    }

    public static void show(MovieDetailModel model, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1530921151);
        MovieDetailView view = ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        if (view != null) {
            MediaDetails details = view.details;
            DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(12.0F), Alignment.Companion.getStart(),
                    composer, 54), ComposeBridges.paddingSymmetric(SizeKt.fillMaxSize(modifier, 1.0F), 48.0F, 16.0F, 0));
            TextLabel.Text(details.getTitle(), TextStyles.headline, null, ColorTheme.primaryText, 2, null, composer, 0, 36);
            // The provider, then the facts the details have.
            List<String> facts = new ArrayList<>();
            if (details.getYear() != null) {
                facts.add(String.valueOf(details.getYear()));
            }
            Integer runtime = details.getRuntime();
            if (runtime != null && runtime > 0) {
                facts.add(runtime < 60 ? StringResources_androidKt.stringResource(R.string.ds_runtime_min, new Object[]{runtime}, composer, 0)
                        : runtime % 60 == 0 ? StringResources_androidKt.stringResource(R.string.ds_runtime_hr, new Object[]{runtime / 60}, composer, 0)
                        : StringResources_androidKt.stringResource(R.string.ds_runtime_hr_min, new Object[]{runtime / 60, runtime % 60}, composer, 0));
            }
            if (details.getRating() != null) {
                facts.add(String.format(Locale.ROOT, "%.1f", details.getRating()));
            }
            facts.addAll(details.getGenres());
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(),
                    composer, 54), Modifier.Companion);
            StatusChip.chip(view.provider, null, true, false, composer, 0, 2);
            for (String fact : facts) {
                StatusChip.chip(fact, null, false, false, composer, 0, 2);
            }
            composer.endNode();
            if (details.getOverview() != null && !details.getOverview().isEmpty()) {
                TextLabel.Text(details.getOverview(), TextStyles.body, ComposeBridges.maxWidth(Modifier.Companion, 720.0F), ColorTheme.secondaryText,
                        4, null, composer, 0, 32);
            }
            if (details.getDirector() != null && !details.getDirector().isEmpty()) {
                TextLabel.Text(StringResources_androidKt.stringResource(R.string.movies_directed_by, new Object[]{details.getDirector()}, composer, 0),
                        TextStyles.label, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
            }
            if (!details.getCast().isEmpty()) {
                DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(16.0F), Alignment.Companion.getCenterVertically(),
                        composer, 54), Modifier.Companion);
                for (CastEntry member : details.getCast()) {
                    TextLabel.Text(member.getName(), TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
                }
                composer.endNode();
            }
            composer.endNode();
        }
        composer.endReplaceGroup();
    }
}
