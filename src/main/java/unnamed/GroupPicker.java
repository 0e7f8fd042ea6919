/*
 * The guide's picker, drawn over the dimmed guide: the lineup's category tabs ("Groups": All,
 * Favourites, then the provider's categories, each with its channel count; the chosen one marked)
 * and, when there are several, the playlist sources ("Providers": the tree's provider chips, CarouselItemContent's
 * provider list: All providers, then each source; the shown one marked, chosen it only closes the picker). Choosing an entry hands it to onGroup (a CategoryItem2) or onTag (a
 * SourceSummary, or null for all providers); back dismisses it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import java.util.ArrayList;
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
            // The sources as the tree's provider list draws them (CarouselItemContent's provider chips): All providers,
            // then each source, the one shown marked; the one shown chosen closes the picker.
            List<ProviderChoice> choices = new ArrayList<>();
            choices.add(new ProviderChoice("*", "", true));
            for (Object item : tags) {
                SourceSummary source = (SourceSummary) item;
                choices.add(new ProviderChoice(source.sourceId, source.sourceName, false));
            }
            zz1 onChoose = choice -> {
                String id = ((ProviderChoice) choice).id;
                Object picked = null;
                for (Object item : tags) {
                    if (((SourceSummary) item).sourceId.equals(id)) {
                        picked = item;
                    }
                }
                return onTag.invoke(picked);
            };
            xz1 onShown = () -> {
                onDismiss.run();
                return Unit.INSTANCE;
            };
            CarouselItemContent chips = new CarouselItemContent(choices, selectedTag, onShown, onChoose);
            LazyDslKt.LazyColumn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, false, ComposeBridges.spacedBy(6.0F), null, null,
                    false, null, (Function1<LazyListScope, Unit>) scope -> {
                        scope.items(choices.size(), index -> "lineup:" + choices.get((Integer) index).id, index -> null,
                                (Function4) new ComposableLambdaImpl(1306472412, true, chips));
                        return Unit.INSTANCE;
                    }, composer, 0, 494);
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
