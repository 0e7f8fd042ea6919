/*
 * The guide's picker, drawn over the dimmed guide: the lineup's category tabs ("Groups": All,
 * Favourites, then the provider's categories, each with its channel count; the chosen one marked)
 * and, when there are several, the playlist sources ("Providers": All providers, then each source;
 * the shown one marked). Choosing an entry hands it to onGroup (a CategoryItem2) or onTag (a
 * SourceSummary, or null for all providers); back dismisses it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GroupPicker {
    private GroupPicker() {
    }

    public static void show(List groups, String selectedGroup, List tags, String selectedTag, Function1 onGroup, Function1 onTag,
                            Action onDismiss, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(1306472409);
        androidx.activity.compose.BackHandlerKt.BackHandler(true, (Function0<Unit>) () -> {
            onDismiss.run();
            return Unit.INSTANCE;
        }, composer, 0, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedByCenteredVertically(6.0F), Alignments.START, composer, 0),
                ComposeBridges.width(modifier, 420.0F));
        CoreViewUtils.text(ComposeOutlines.stringResource(R.string.guide_groups, composer), TypeStyles.HEADLINE, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
        for (Object item : groups) {
            CategoryItem2 group = (CategoryItem2) item;
            String name = "__all__".equals(group.key) ? ComposeOutlines.stringResource(R.string.ds_all, composer)
                    : "__fav__".equals(group.key) ? ComposeOutlines.stringResource(R.string.movies_favourites, composer) : group.name;
            composer.startMovableGroup(1306472410, "group:" + group.key);
            entry(name + "  " + group.count, group.key.equals(selectedGroup), "group:" + group.key, () -> {
                onGroup.invoke(group);
                return Unit.INSTANCE;
            }, composer);
            composer.endMovableGroup();
        }
        if (tags.size() > 1) {
            composer.startReplaceGroup(1306472411);
            CoreViewUtils.text(ComposeOutlines.stringResource(R.string.guide_providers, composer), TypeStyles.HEADLINE, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
            entry(ComposeOutlines.stringResource(R.string.guide_all_providers, composer), "*".equals(selectedTag), "lineup:*", () -> {
                onTag.invoke(null);
                return Unit.INSTANCE;
            }, composer);
            for (Object item : tags) {
                SourceSummary source = (SourceSummary) item;
                composer.startMovableGroup(1306472412, "lineup:" + source.sourceId);
                entry(source.sourceName, source.sourceId.equals(selectedTag), "lineup:" + source.sourceId, () -> {
                    onTag.invoke(source);
                    return Unit.INSTANCE;
                }, composer);
                composer.endMovableGroup();
            }
        } else {
            composer.startReplaceGroup(1306472413);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void entry(String text, boolean selected, String tag, Function0 onClick, Composer composer) {
        Function4 content = (Function4<Object, Boolean, Composer, Integer, Unit>) (box, focused, c, changed) -> {
            CoreViewUtils.text(text, TypeStyles.LABEL, ComposeBridges.paddingSymmetric(Modifier.Companion, 14.0F, 8.0F, 0),
                    focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, c, 0, 32);
            return Unit.INSTANCE;
        };
        SurfaceRow.Surface(onClick, GuideModifiers.tagged(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), tag), Direction.Fill, AppShapes.SMALL,
                ColorTheme.surface, selected, null, null, content, composer, 0, 0xC0);
    }
}
