/*
 * Draws the channel-guide workspace: a header with a channel total, status tabs with
 * category-picker and help cards, column titles, a lazy row list and key hints; while the picker
 * flag is set, ChooseSection replaces everything under the header. GuideContent reads everything
 * from a MatchWorkspaceUiState and only reports choices through its callbacks. Between passes the
 * composer keeps picker visibility, a row-by-id map, a seen-id set, the selected category and a
 * filtering Cache, each rebuilt only when its keys change. ChannelChip draws one full-width row
 * surface whose inside comes from ChannelChipContent.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.graphics.Shape;

public abstract class ChannelGuideScreens {

    /**
     * Tabs drawn left to right in the guide; EVENTS is not among them and is also left out of the
     * header's channel total.
     */
    public static final List<EventType> statusOrder;

    /**
     * The i argument carries caller-side change bits that are OR-ed into flags; state,
     * selectedCategory and the callbacks are compared with the previous call so remembered objects
     * that capture them are rebuilt only when they differ. The modifier parameter is only handed
     * back to the restart block when the body is skipped.
     */
    public static final void GuideContent(MatchWorkspaceUiState state, ActionCallback3 onSelectTab, String selectedCategory, ActionCallback3 onSelectCategory, Action onShowHelp, Modifier modifier, Composer composer, int i) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // These four values drive most branches below: loading and rows choose between progress
        // view, empty text and list, filter picks the selected tab and empty message, and
        // categoryId keys the Cache.
        boolean loading = state.loading;
        String categoryId = state.categoryId;
        List rows = state.rows;
        EventType filter = state.filter;
        composer.startRestartGroup(-1510358990);
        // Each parameter owns a 3-bit slot holding its changed value (4, 32, 256, 2048, 16384) or
        // its same-as-before value (2, 16, 128, 1024, 8192). For example a new onSelectTab
        // instance sets 32, so (flags & 0x70) == 32 below means onSelectTab changed. The sixth
        // slot is filled with 0x30000 without a check.
        int flags = i | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onSelectTab) ? 32 : 16)
                | (composer.changed(selectedCategory) ? 256 : 128) | (composer.changedInstance(onSelectCategory) ? 2048 : 1024)
                | (composer.changedInstance(onShowHelp) ? 16384 : 8192) | 0x30000;
        Modifier resolvedModifier;
        // When shouldExecute is false the whole body is skipped and the previous output stays,
        // reaching skipToGroupEnd instead.
        if (composer.shouldExecute((flags & 0x12493) != 74898, flags & 1)) {
            // Remembered values come back in the order they were stored, so every
            // rememberedValue/updateRememberedValue pair below must run in the same order on each
            // pass; adding or moving one shifts every later slot. This first slot is the
            // picker-open flag, created false.
            Object pickerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pickerValue == empty) {
                pickerValue = AppHelpersKt.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            // Whether the section/category picker overlay is open
            MutableState pickerOpen = (MutableState) pickerValue;
            boolean pickerVisible = (Boolean) pickerOpen.getValue();
            Object closePickerValue = composer.rememberedValue();
            if (closePickerValue == empty) {
                // Remembered once because pickerOpen keeps the same identity for the life of the
                // composition; it is handed with pickerVisible to Loading.handleBack.
                closePickerValue = new ValueOpcode(pickerOpen, (byte) 2);
                composer.updateRememberedValue(closePickerValue);
            }
            Loading.handleBack(pickerVisible, (Action) closePickerValue, composer, 48);
            boolean stateChanged = composer.changedInstance(state);
            int tabCallbackFlags = flags & 0x70;
            // Rebuilt when onSelectTab or state changes, so the SuspendWorker never holds a stale
            // callback or state; it is registered with filter as its key.
            boolean tabEffectChanged = tabCallbackFlags == 32 | stateChanged;
            Object tabEffect = composer.rememberedValue();
            if (tabEffectChanged || tabEffect == empty) {
                tabEffect = new SuspendWorker(state, onSelectTab, null, (byte) 0);
                composer.updateRememberedValue(tabEffect);
            }
            EffectsKt.LaunchedEffect(filter, (Function2) tabEffect, composer, 0);
            // This ActionWrapper depends only on onSelectTab and is registered with the constant
            // UnitValue.INSTANCE as its key, not with filter.
            int startEffectChanged = tabCallbackFlags == 32 ? 1 : 0;
            Object startEffect = composer.rememberedValue();
            if (startEffectChanged != 0 || startEffect == empty) {
                startEffect = new ActionWrapper((byte) 1, null, onSelectTab);
                composer.updateRememberedValue(startEffect);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) startEffect, composer, 0);
            // The same ListScrollState is shared by the DeviceSyncCoroutine, the WorkflowCoroutine
            // and the lazy column, so all three work on one scroll position.
            ListScrollState listState = ScrollStates.remember(0, 3, composer);
            boolean rowsChanged = composer.changed(rows);
            Object rowsByIdValue = composer.rememberedValue();
            if (rowsChanged || rowsByIdValue == empty) {
                // Index the rows by their id
                int capacity = CapacityUtils.mapCapacity(AppUtils.collectionSizeOrDefault(rows, 10));
                // The capacity is floored at 16, so a list of 3 rows still starts with 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                // LinkedHashMap keeps row order; if two rows share an id, the later row replaces
                // the value while the key keeps its first position.
                Map rowsById = new LinkedHashMap<>(initialCapacity);
                for (Object row : rows) {
                    rowsById.put(((WorkspaceRowItem) row).id, row);
                }
                composer.updateRememberedValue(rowsById);
                rowsByIdValue = rowsById;
            }
            Map rowsById = (Map) rowsByIdValue;
            Object seenIdsValue = composer.rememberedValue();
            // The seen-id set is created once and never replaced by this method, so in practice a
            // new rowsById map is what rebuilds the worker below.
            if (seenIdsValue == empty) {
                seenIdsValue = new HashSet<>();
                composer.updateRememberedValue(seenIdsValue);
            }
            HashSet seenIds = (HashSet) seenIdsValue;
            boolean seenChanged = composer.changedInstance(seenIds) | composer.changedInstance(rowsById);
            Object seenEffect = composer.rememberedValue();
            if (seenChanged || seenEffect == empty) {
                // SuspendWorker kind 1 gets the seen set and the row map and is registered with
                // rows as its key.
                seenEffect = new SuspendWorker(seenIds, rowsById, null, (byte) 1);
                composer.updateRememberedValue(seenEffect);
            }
            EffectsKt.LaunchedEffect(rows, (Function2) seenEffect, composer, 0);
            // The DeviceSyncCoroutine captures the scroll state, row map, seen set and
            // onSelectTab, so a change in any of them rebuilds it; it is registered keyed on the
            // scroll state and row map together.
            boolean scrollChanged = composer.changed(listState) | composer.changedInstance(rowsById) | composer.changedInstance(seenIds) | tabCallbackFlags == 32;
            Object scrollEffect = composer.rememberedValue();
            ListScrollState scrollState;
            if (!scrollChanged && scrollEffect != empty) {
                scrollState = listState;
            } else {
                scrollEffect = new DeviceSyncCoroutine(scrollState = listState, rowsById, seenIds, onSelectTab, null, (byte) 0);
                composer.updateRememberedValue(scrollEffect);
            }
            EffectsKt.LaunchedEffect(scrollState, rowsById, (Function2) scrollEffect, composer, 0);
            Object focusValue = composer.rememberedValue();
            FocusTarget focusTarget = (FocusTarget) (focusValue == empty ? ComposeHelpers.createFocusTarget(composer) : focusValue);
            Object categoryValue = composer.rememberedValue();
            // The selected category is mirrored into local state, initialized once from
            // selectedCategory; later parameter values reach it only through the ValueSetter2
            // below, which is keyed on selectedCategory.
            if (categoryValue == empty) {
                categoryValue = AppHelpersKt.createMutableState(selectedCategory);
                composer.updateRememberedValue(categoryValue);
            }
            MutableState selectedCategoryState = (MutableState) categoryValue;
            // (flags & 0x380) == 256 is true when selectedCategory differed from the last call,
            // which rebuilds the setter so it carries the new value.
            int categoryChanged = (flags & 0x380) == 256 ? 1 : 0;
            Object categoryEffect = composer.rememberedValue();
            if (categoryChanged != 0 || categoryEffect == empty) {
                categoryEffect = new ValueSetter2(selectedCategory, selectedCategoryState, null, (byte) 0);
                composer.updateRememberedValue(categoryEffect);
            }
            EffectsKt.LaunchedEffect(selectedCategory, (Function2) categoryEffect, composer, 0);
            Object categoryUnsetValue = composer.rememberedValue();
            if (categoryUnsetValue == empty) {
                // Starts true only when no category was passed on the first composition; later
                // calls do not reset it here.
                categoryUnsetValue = AppHelpersKt.createMutableState(selectedCategory == null);
                composer.updateRememberedValue(categoryUnsetValue);
            }
            MutableState categoryUnset = (MutableState) categoryUnsetValue;
            // A fresh Cache is made whenever the filter ordinal or the category id changes,
            // dropping whatever the old instance held for the previous selection.
            boolean cacheChanged = composer.changed(filter.ordinal()) | composer.changed(categoryId);
            Object cacheValue = composer.rememberedValue();
            if (cacheChanged || cacheValue == empty) {
                cacheValue = new Cache();
                composer.updateRememberedValue(cacheValue);
            }
            Cache cache = (Cache) cacheValue;
            // Reading revision here makes it part of the key below, so a new revision reruns
            // cache.filter(rows) even when rows and the cache instance are unchanged.
            int revision = cache.revision.getIntValue();
            boolean visibleChanged = composer.changed(rows) | composer.changed(cache) | composer.changed(revision);
            Object visibleValue = composer.rememberedValue();
            if (visibleChanged || visibleValue == empty) {
                visibleValue = cache.filter(rows);
                composer.updateRememberedValue(visibleValue);
            }
            List visibleRows = (List) visibleValue;
            // query is the local selected-category text, not the parameter; together with the
            // visible rows it keys the WorkflowCoroutine below.
            String query = (String) selectedCategoryState.getValue();
            boolean scrollToChanged = composer.changedInstance(state) | composer.changedInstance(visibleRows) | composer.changed(scrollState);
            Object scrollToValue = composer.rememberedValue();
            Object scrollToEffect;
            List shownRows;
            if (!scrollToChanged && scrollToValue != empty) {
                scrollToEffect = scrollToValue;
                shownRows = visibleRows;
            } else {
                // The WorkflowCoroutine receives the filtered visible rows rather than state.rows,
                // plus the scroll state and both category states; it is rebuilt when state, the
                // visible list instance or the scroll state changes.
                scrollToEffect = new WorkflowCoroutine(state, shownRows = visibleRows, scrollState, categoryUnset, selectedCategoryState, null, (byte) 0);
                composer.updateRememberedValue(scrollToEffect);
            }
            EffectsKt.LaunchedEffect(query, shownRows, (Function2) scrollToEffect, composer, 0);
            Modifier screenModifier = MediaUtils.padSymmetric(ModifierFactory.fillMaxSize, 48.0F, 24.0F);
            // The outer column spaces its children 10 apart and aligns them with TOP_BIAS.
            MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
            int screenKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
            Modifier screenMaterialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            // Node pattern used for every layout below: create the node on the first pass,
            // otherwise reuse it, then write measure policy, locals, key hash and modifier only
            // when they changed; each startNode is closed by a later composer.end(true).
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, screenPolicy);
            ComposeBridges.updaterSet(setCompositionLocals, composer, screenLocals);
            ComposeHelpers.applyCompositeKeyHash(screenKeyHash, composer, setCompositeKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, screenMaterialized);
            composer.startReplaceGroup(-82046155);
            Alignment.Vertical endAlignment = Alignment.Companion.getBottom();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12.0F), endAlignment, composer, 54);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierRoot = Modifier.Companion;
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setMeasurePolicy, composer, headerPolicy);
            ComposeBridges.updaterSet(setCompositionLocals, composer, headerLocals);
            ComposeHelpers.applyCompositeKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer);
            ComposeBridges.updaterSet(setModifier, composer, headerMaterialized);
            TextLabel.draw(SettingsScreens.getStringRes(R.string.sg_all_title, composer), TextAlign.title, null, 0L, 0, null, composer, 0, 60);
            composer.startReplaceGroup(-197383269);
            // Total channel count, leaving out the events group
            Map groupCounts = state.groupCounts;
            // A LinkedHashMap keeps group order, but only the values are summed, so order does not
            // affect the total.
            LinkedHashMap channelCounts = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) groupCounts.entrySet()) {
                if ((EventType) entry.getKey() != EventType.EVENTS) {
                    channelCounts.put(entry.getKey(), entry.getValue());
                }
            }
            Object[] formatArgs = new Object[1];
            Object[] countArgs = new Object[1];
            // Example: groupCounts {MATCHED=1200, NO_GUIDE=34, EVENTS=5} gives 1234, shown with
            // %,d as 1,234 in an English default locale, while the raw 1234 picks the plural form.
            int channelTotal = CollectionUtils.sumOfInt((Iterable) channelCounts.values());
            countArgs[0] = channelTotal;
            formatArgs[0] = String.format("%,d", Arrays.copyOf(countArgs, 1));
            String channelCountText = SettingsScreens.getPluralString(R.plurals.sg_channels_count, channelTotal, formatArgs, composer);
            // Closes the replace group opened for the count before the text is drawn.
            composer.endReplaceGroup();
            TextLabel.draw(channelCountText, TextAlign.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
            // Closes the header row node.
            composer.endNode();
            // The main guide is drawn only while the picker is closed; otherwise ChooseSection
            // fills the space. The empty replace group right after keeps this branch's group key
            // distinct from the picker branch.
            if (!(Boolean) pickerOpen.getValue()) {
                composer.startReplaceGroup(-81617798);
                composer.endReplaceGroup();
                Modifier tabRowModifier = ModifierFactory.fillMaxWidth(modifierRoot, 1.0F);
                Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy tabRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F), centerAlignment, composer, 54);
                int tabRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap tabRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier tabRowMaterialized = ComposedModifierKt.materializeModifier(composer, tabRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setMeasurePolicy, composer, tabRowPolicy);
                ComposeBridges.updaterSet(setCompositionLocals, composer, tabRowLocals);
                ComposeHelpers.applyCompositeKeyHash(tabRowKeyHash, composer, setCompositeKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, tabRowMaterialized);
                composer.startReplaceGroup(169892683);
                for (EventType tab : statusOrder) {
                    composer.startReplaceGroup(971721255);
                    // A tab missing from tabCounts counts as 0.
                    Integer count = (Integer) state.tabCounts.get(tab);
                    int tabCount;
                    if (count != null) {
                        tabCount = count;
                    } else {
                        tabCount = 0;
                    }
                    // The skipped tab only shows when it has entries or is the current one
                    if (tab == EventType.SKIPPED && tabCount == 0 && filter != tab) {
                        // The group opened for this tab must be closed before continue, or the
                        // composer's group nesting would go out of step for the following tabs.
                        composer.endReplaceGroup();
                        continue;
                    }
                    boolean tabCallbackChanged = tabCallbackFlags == 32;
                    // Each tab remembers its own SectionSelectAction, rebuilt when the tab ordinal
                    // or onSelectTab changes.
                    boolean selectChanged = composer.changed(tab.ordinal()) | tabCallbackChanged;
                    Object selectValue = composer.rememberedValue();
                    if (selectChanged || selectValue == empty) {
                        selectValue = new SectionSelectAction(onSelectTab, tab, (byte) 0);
                        composer.updateRememberedValue(selectValue);
                    }
                    Action selectTab = (Action) selectValue;
                    Modifier tabHeight = ModifierFactory.height(modifierRoot, 34.0F);
                    Modifier tabFocus;
                    // The selected tab gets FillModifiers.highlight only when there are no rows
                    // and loading has finished, e.g. filter MATCHED with zero rows after loading;
                    // otherwise the plain root modifier is used.
                    if (tab == filter && rows.isEmpty() && !loading) {
                        tabFocus = FillModifiers.highlight(modifierRoot);
                    } else {
                        tabFocus = modifierRoot;
                    }
                    Modifier tabModifier = tabHeight.then(tabFocus);
                    Shape tabShape = SurfaceColor.ROUNDED;
                    long tabColor = ColorTheme.surface;
                    boolean tabSelected = tab == filter;
                    // RowContent draws the tab body from the tab, the state and the count computed
                    // above.
                    ComposableLambdaImpl tabContent = ComposeOutlines.rememberComposableLambda(489481030, new RowContent(tab, state, tabCount), composer);
                    SurfaceRow.show(selectTab, tabModifier, Direction.Fill, tabShape, tabColor, tabSelected, null, null, tabContent, composer, 100688256, 192);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
                // Linear search for the category whose id equals categoryId; found ends as null
                // when none matches, including when the category list is empty.
                Iterator iterator = state.categories.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Preconditions.areEqual(((CategoryItem) found).id, categoryId));
                CategoryItem currentCategory = (CategoryItem) found;
                String categoryLabel;
                if (currentCategory != null) {
                    categoryLabel = currentCategory.name;
                } else {
                    categoryLabel = null;
                }
                // Label rules: no matching category gives the all-categories string, a blank name
                // gives the no-category string, otherwise the category name is used; a
                // down-pointing triangle is then appended.
                if (categoryLabel == null) {
                    composer.startReplaceGroup(972933323);
                    composer.endReplaceGroup();
                    categoryLabel = null;
                } else {
                    composer.startReplaceGroup(972933324);
                    if (StringUtils.isBlank(categoryLabel)) {
                        categoryLabel = SettingsScreens.getStringRes(R.string.sg_no_category, composer);
                    }
                    composer.endReplaceGroup();
                }
                // This second null check is where the all-categories fallback is applied; each
                // outcome uses its own group key.
                if (categoryLabel == null) {
                    categoryLabel = ComposeOutlines.groupedStringResource(composer, 169934029, R.string.sg_all_categories, composer, false);
                } else {
                    composer.startReplaceGroup(169931828);
                    composer.endReplaceGroup();
                }
                String pickerLabel = HashHelper.concat(categoryLabel, " \u25be");
                Object openPickerValue = composer.rememberedValue();
                if (openPickerValue == empty) {
                    // ValueOpcode kind 4 on the same pickerOpen state is given to the picker card
                    // and, like the other pickerOpen actions, is remembered once.
                    openPickerValue = new ValueOpcode(pickerOpen, (byte) 4);
                    composer.updateRememberedValue(openPickerValue);
                }
                DecoderUtils.PanelCard(pickerLabel, (Action) openPickerValue, null, null, false, 34.0F, composer, 196656, 28);
                // flags >> 9 & 0x70 moves onShowHelp's change bits into PanelCard's second slot:
                // 16384 >> 9 = 32 when changed, 8192 >> 9 = 16 when not.
                DecoderUtils.PanelCard(SettingsScreens.getStringRes(R.string.sg_help, composer), onShowHelp, null, null, false, 34.0F, composer, flags >> 9 & 0x70 | 0x30000, 28);
                // Closes the tab row node.
                composer.endNode();
                Modifier columnHeaderModifier = MediaUtils.padHorizontal(ModifierFactory.fillMaxWidth(modifierRoot, 1.0F), 14.0F, 0.0F, 2);
                Arrangement.HorizontalOrVertical columnHeaderSpacing = ComposeBridges.spacedBy(12.0F);
                Alignment.Vertical startAlignment = Alignment.Companion.getTop();
                MeasurePolicy columnHeaderPolicy = RowKt.rowMeasurePolicy(columnHeaderSpacing, startAlignment, composer, 6);
                int columnHeaderKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnHeaderLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnHeaderMaterialized = ComposedModifierKt.materializeModifier(composer, columnHeaderModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setMeasurePolicy, composer, columnHeaderPolicy);
                ComposeBridges.updaterSet(setCompositionLocals, composer, columnHeaderLocals);
                ComposeHelpers.applyCompositeKeyHash(columnHeaderKeyHash, composer, setCompositeKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, columnHeaderMaterialized);
                String channelColumnTitle = SettingsScreens.getStringRes(R.string.sg_col_your_channel, composer);
                TextStyle captionStyle = TextAlign.caption;
                // Column widths: the channel column is weighted 1 with 116 of leading padding, the
                // listing column weighted 1.2, and the last column fixed at 230.
                Modifier channelColumnModifier = MediaUtils.padEdges(RowScopeInstance.INSTANCE.weight(modifierRoot, 1.0F, true), 116.0F, 0.0F, 0.0F, 0.0F, 14);
                long headerColor = ColorTheme.tertiaryText;
                TextLabel.draw(channelColumnTitle, captionStyle, channelColumnModifier, headerColor, 0, null, composer, 0, 48);
                TextLabel.draw(SettingsScreens.getStringRes(R.string.sg_col_listing, composer), captionStyle, RowScopeInstance.INSTANCE.weight(modifierRoot, 1.2F, true), headerColor, 0, null, composer, 0, 48);
                TextLabel.draw(SettingsScreens.getStringRes(R.string.sg_col_how, composer), captionStyle, ModifierFactory.width(modifierRoot, 230.0F), headerColor, 0, null, composer, 384, 48);
                composer.endNode();
                // Exactly one of three outcomes: a progress view while loading, an empty message
                // when no row passes the filter, or nothing extra when rows are shown; each uses a
                // distinct group key.
                if (loading) {
                    composer.startReplaceGroup(274534646);
                    ProgressViews.show(state.loadingState, MediaUtils.padEdges(ModifierFactory.fillMaxWidth(modifierRoot, 1.0F), 0.0F, 80.0F, 0.0F, 0.0F, 13), composer, 48);
                    composer.endReplaceGroup();
                } else if (shownRows.isEmpty()) {
                    composer.startReplaceGroup(274538183);
                    // Each of the five filter ordinals has its own empty message; any other
                    // ordinal reaches noWhenBranch and the method returns there.
                    int ordinal = filter.ordinal();
                    String emptyText;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        MatchErrors.noWhenBranch();
                                        return;
                                    }
                                    emptyText = ResourceStrings.get(R.string.sg_empty_events);
                                } else {
                                    emptyText = ResourceStrings.get(R.string.sg_empty_hidden);
                                }
                            } else {
                                emptyText = ResourceStrings.get(R.string.sg_empty_no_guide);
                            }
                        } else {
                            emptyText = ResourceStrings.get(R.string.sg_empty_matched);
                        }
                    } else {
                        emptyText = ResourceStrings.get(R.string.sg_nothing_to_check);
                    }
                    TextLabel.draw(emptyText, TextAlign.body, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-79149702);
                    composer.endReplaceGroup();
                }
                // The list takes the remaining column height and shares scrollState with the
                // coroutines above; it is attached to FocusTarget.DEFAULT, while the remembered
                // focusTarget goes to the row content instead.
                Modifier listModifier = FocusModifiers.attach(ListModifiers.withListState(ModifierFactory.fillMaxWidth(ColumnScopes.remaining(), 1.0F), scrollState, composer, 0), FocusTarget.DEFAULT);
                PaddingSpec listPadding = MediaUtils.paddingValues(4.0F, 1);
                Arrangement.HorizontalOrVertical listSpacing = ComposeBridges.spacedBy(4.0F);
                // The row-content builder is rebuilt when onSelectTab, onSelectCategory ((flags &
                // 0x1c00) == 2048), the shown rows, state or cache change; focusTarget and the two
                // category states are remembered once, so they are left out of the check.
                boolean listContentChanged = tabCallbackFlags == 32 | ((flags & 0x1c00) == 2048 | (composer.changedInstance(shownRows) | composer.changedInstance(state))) | composer.changed(cache);
                Object listContentValue = composer.rememberedValue();
                if (listContentChanged || listContentValue == empty) {
                    listContentValue = new RowListContent(shownRows, state, onSelectCategory, focusTarget, onSelectTab, cache, selectedCategoryState, categoryUnset);
                    composer.updateRememberedValue(listContentValue);
                }
                LazyLists.column(listModifier, scrollState, listPadding, listSpacing, null, null, false, null, (ActionCallback3) listContentValue, composer, 24960, 488);
                MeasurePolicy hintRowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(18.0F), startAlignment, composer, 6);
                int hintRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap hintRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier hintRowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierRoot);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setMeasurePolicy, composer, hintRowPolicy);
                ComposeBridges.updaterSet(setCompositionLocals, composer, hintRowLocals);
                ComposeHelpers.applyCompositeKeyHash(hintRowKeyHash, composer, setCompositeKeyHash, composer);
                ComposeBridges.updaterSet(setModifier, composer, hintRowMaterialized);
                // NEEDS_YOU shows an approve hint and a hold-OK hint; every other filter shows one
                // change hint, and the up-arrow hint for tabs and categories follows in all cases.
                if (filter == EventType.NEEDS_YOU) {
                    composer.startReplaceGroup(702561302);
                    DecoderUtils.KeyHint("OK", SettingsScreens.getStringRes(R.string.sg_hint_approve, composer), null, composer, 6);
                    DecoderUtils.KeyHint(SettingsScreens.getStringRes(R.string.sg_key_hold_ok, composer), SettingsScreens.getStringRes(R.string.sg_hint_pick_another, composer), null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(299764347);
                    DecoderUtils.KeyHint("OK", SettingsScreens.getStringRes(R.string.sg_hint_change, composer), null, composer, 6);
                    composer.endReplaceGroup();
                }
                DecoderUtils.KeyHint("\u25b2", SettingsScreens.getStringRes(R.string.sg_tabs_and_categories, composer), null, composer, 6);
                // Closes the hint row node, then the replace group of the picker-closed branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-81773480);
                Object closeValue = composer.rememberedValue();
                if (closeValue == empty) {
                    closeValue = new ValueOpcode(pickerOpen, (byte) 3);
                    composer.updateRememberedValue(closeValue);
                }
                // flags & 0xe forwards state's change bits and tabCallbackFlags forwards
                // onSelectTab's bits in their own positions, matching ChooseSection's first two
                // parameters; ValueOpcode kind 3 on pickerOpen is passed as its third argument.
                UiUtils.ChooseSection(state, onSelectTab, (Action) closeValue, ColumnScopes.remaining(), state.filter, composer, flags & 0xe | 0x180 | tabCallbackFlags, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // Closes the outer column node.
            composer.endNode();
            // After a full run the restart block is given the root modifier, not the one passed
            // in.
            resolvedModifier = modifierRoot;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // When a scope is returned, its block is set to call GuideContent again with the same
        // arguments and the original i.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScreenRestartBlock(state, onSelectTab, selectedCategory, onSelectCategory, onShowHelp, resolvedModifier, i, (byte) 0));
        }
    }

    /**
     * Draws one row surface, full width and 52 high with a fixed colour; onSelect is passed first
     * and onOpenMenu seventh to SurfaceRow.show, and row, z and z2 are forwarded to
     * ChannelChipContent.
     */
    public static final void ChannelChip(int i, Action onSelect, Action onOpenMenu, Composer composer, Modifier modifier, WorkspaceRowItem row, boolean z, boolean z2) {
        composer.startRestartGroup(-1208672748);
        // Slots follow the order row, z, z2, onSelect, modifier, onOpenMenu: 4/2, 32/16, 256/128,
        // 2048/1024, 16384/8192, 131072/65536.
        int flags = i | (composer.changedInstance(row) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(z2) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changedInstance(onOpenMenu) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            Modifier chipModifier = ModifierFactory.height(ModifierFactory.fillMaxWidth(modifier, 1.0F), 52.0F);
            Shape shape = SurfaceColor.DEFAULT;
            long color = ColorUtils.fromArgb(234881023);
            ComposableLambdaImpl content = ComposeOutlines.rememberComposableLambda(1384127059, new ChannelChipContent(z, row, z2), composer);
            // flags >> 9 & 0xe moves onSelect's bits into the first slot (2048 becomes 4), and
            // flags << 3 & 0x380000 moves onOpenMenu's bits into the seventh (131072 becomes
            // 1048576); the sixth argument is fixed false.
            SurfaceRow.show(onSelect, chipModifier, Direction.Fill, shape, color, false, onOpenMenu, null, content, composer, flags >> 9 & 0xe | 0x6006180 | flags << 3 & 0x380000, 160);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps the original i, so a rerun rebuilds flags from the same
            // caller bits.
            scopeUpdate.updateScope(new ChannelChipRestart(row, z, z2, onSelect, modifier, onOpenMenu, i));
        }
    }

    static {
        // Built once when the class loads; this array order is the on-screen tab order.
        EventType[] eventTypes = new EventType[4];
        eventTypes[0] = EventType.NEEDS_YOU;
        eventTypes[1] = EventType.MATCHED;
        eventTypes[2] = EventType.NO_GUIDE;
        eventTypes[3] = EventType.SKIPPED;
        statusOrder = AppUtils.asListOrEmpty(eventTypes);
    }

    /**
     * The class's tab order under the name a row choice reads when it runs (SelectionAction: R8
     * kept the read of this class's static list to load the class).
     */
    public static final List GuideContent = statusOrder;
}
