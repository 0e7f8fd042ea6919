/*
 * Composable body that lays out a column holding a section title and a row of category tiles, one
 * per entry in items, each wired to onItemClick. When the composer reports nothing to do, it skips
 * to the group end and keeps the earlier output. When showHeader, showFooter and compact are all
 * false, the column restores focus through the navigator and the last tile takes the initial
 * focus. The row is padded with empty weighted slots up to the size of
 * ChannelFilters.sportsChannels.
 */
package unnamed;

import com.tordavex.direct.R;
import unnamed.browse.BrowseCategory;
import unnamed.browse.ClickAction;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;

public final class BrowseScreenContent implements ChannelResolver {
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final NavigationHandle navigator;
    public final TitleState titleState;
    public final List items;
    public final ActionCallback3 onItemClick;

    public BrowseScreenContent(boolean horizontalFades, boolean verticalFades, boolean compact, NavigationHandle navigator, TitleState titleState, List items, ActionCallback3 onItemClick) {
        this.showHeader = horizontalFades;
        this.showFooter = verticalFades;
        this.compact = compact;
        this.navigator = navigator;
        this.titleState = titleState;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope twoPanelLayout = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // shouldRun receives bit 1 of the flags and whether bits 1 and 16 differ from exactly 16;
        // a false answer leads to skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            boolean z = this.showHeader;
            boolean z2 = this.compact;
            boolean z3 = false;
            // z3 is true only when showHeader, showFooter and compact are all false, and it turns
            // on both focus restoring for the column and initial focus for the last tile.
            if (!z && !this.showFooter && !z2) {
                z3 = true;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = modifierCompanion;
            if (z3) {
                // Both branches open and close a group, each with its own key, so the composer can
                // tell the two branches apart across recompositions.
                composer.startReplaceGroup(-2072858616);
                modifier = FocusRestorers.restoreFocus(modifierCompanion, this.navigator, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2072857858);
                composer.endReplaceGroup();
            }
            // The column's children are spaced by 10 and aligned with TOP_BIAS.
            MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfig = composer.getCurrentCompositionLocalMap();
            Modifier applySoftwareRendering = UiHelpers.rememberSubcompositionKeyed(composer, modifier);
            // Node emission keeps a fixed order: begin the node, create it when inserting or reuse
            // it otherwise, set the measure policy, locals and hash, commit, then set the
            // modifier; the row below repeats the same order.
            composer.startReusableNode();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            AppUtilsKt.updateIfChanged(setPolicy, composer, columnLayout);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            AppUtilsKt.updateIfChanged(setLocals, composer, defaultConfig);
            Integer boxedHash = compositeKeyHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            AppUtilsKt.updateIfChanged(setHash, composer, boxedHash);
            AppUtilsKt.commitNode(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.updateIfChanged(setModifier, composer, applySoftwareRendering);
            String title = ResourceStrings.getString2(R.string.browse_what_to_watch);
            TitleState state = this.titleState;
            // The third argument is true only once titleState is finished and its entries are
            // empty.
            BrowseComponents.sectionTitle(title, null, state.finished && state.entries.isEmpty(), false, composer, 48, 8);
            Modifier fillMaxWidth = MediaUtils.padSymmetricDefault(modifierCompanion, 48.0f, 0.0f, 2);
            MeasurePolicy horizontal = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0f), Alignment.Companion.getTop(), composer, 6);
            int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap defaultConfig2 = composer.getCurrentCompositionLocalMap();
            Modifier applySoftwareRendering2 = UiHelpers.rememberSubcompositionKeyed(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            AppUtilsKt.updateIfChanged(setPolicy, composer, horizontal);
            AppUtilsKt.updateIfChanged(setLocals, composer, defaultConfig2);
            ComposeBridges.updaterSetKeyHash(compositeKeyHash2, composer, setHash, composer);
            AppUtilsKt.updateIfChanged(setModifier, composer, applySoftwareRendering2);
            composer.startReplaceGroup(-261906865);
            List itemList = this.items;
            for (BrowseCategory category : (List<BrowseCategory>) itemList) {
                TextResource label = category.label;
                Integer badgeCount = category.badgeCount;
                // In compact mode no badge is shown, whatever badgeCount holds.
                if (z2) {
                    badgeCount = null;
                }
                ActionCallback3 onItemClick = this.onItemClick;
                // The click action is rebuilt only on first composition or when onItemClick or the
                // category changes; otherwise the remembered instance is reused, so the tile keeps
                // a stable handler.
                boolean z4 = composer.changed(onItemClick) | composer.changedInstance(category);
                Object remembered = composer.rememberedValue();
                if (z4 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ClickAction(onItemClick, category, (byte) 13);
                    composer.updateRememberedValue(remembered);
                }
                ClickHandler onClick = (ClickHandler) remembered;
                Modifier weight = WeightModifiers.weight(modifierCompanion, 1.0f);
                Modifier modifier2 = modifierCompanion;
                // The last tile takes the initial focus when no header or footer is shown.
                if (z3) {
                    // The check uses equals, so an earlier category that is equal to the last one
                    // also gets initial focus.
                    if (category.equals(ListUtils.last(itemList))) {
                        modifier2 = FocusModifiers.initialFocus(modifierCompanion);
                    }
                }
                BrowseComponents.categoryTile(label, badgeCount, onClick, weight.then(modifier2), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-261892892);
            // Pad the row with empty slots so tiles keep the same width.
            int size = ChannelFilters.sportsChannels.size() - itemList.size();
            // With 5 sports channels and 3 items, two empty slots of weight 1 are emitted; when
            // items already match or exceed that count, nothing is added.
            if (size > 0) {
                int i = 0;
                do {
                    i++;
                    Modifier.Companion modifier3 = modifierCompanion;
                    Modifier weight2 = WeightModifiers.weight(modifier3, 1.0f);
                    SettingsScreens2.emitLayoutNode(composer, weight2);
                    modifierCompanion = modifier3;
                } while (i < size);
            }
            ExceptionUtils.endNodes(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        // Always returns Unit, because the UI is produced through the composer and not through the
        // return value.
        return Unit.INSTANCE;
    }
}
