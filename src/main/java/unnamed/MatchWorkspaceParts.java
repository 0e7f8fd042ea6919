/*
 * The match workspace's small drawings that its all-channels screen (ChannelGuideScreens) calls
 * under holder names no file holds: a footer key hint, a section tab's label, a row's three
 * columns, the loading row and the category picker. Lowered by hand like the screen (no compose
 * compiler on these files): each opens its layout nodes itself and closes them.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MatchWorkspaceParts {
    private MatchWorkspaceParts() {
    }

    /** A row of children spaced apart and centred vertically. */
    static void openRow(Composer composer, float spacing, Modifier modifier) {
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 54), modifier);
    }

    /**
     * A footer hint: the key's name (OK, Hold OK, an arrow) in a small rounded chip on the surface
     * colour, then what it does in the secondary text colour, 6 apart.
     */
    public static void keyHint(String key, String label, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-1723391032);
        openRow(composer, 6.0F, modifier == null ? Modifier.Companion : modifier);
        Modifier chip = ComposeBridges.paddingSymmetric(ComposeBridges.background(Modifier.Companion, ColorTheme.surface,
                SurfaceColor.badge), 6.0F, 2.0F, 0);
        TextLabel.text(key, TextStyles.footnote, chip, ColorTheme.primaryText, 0, null, composer, 0, 48);
        TextLabel.text(label, TextStyles.footnote, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The tab's section name: To check, Matched, No match, Hidden (and Events, which is not a tab). */
    public static String sectionLabel(EventType section) {
        switch (section) {
            case NEEDS_YOU:
                return ResourceStrings.get(R.string.sg_section_to_check);
            case MATCHED:
                return ResourceStrings.get(R.string.sg_status_matched);
            case NO_GUIDE:
                return ResourceStrings.get(R.string.sg_status_no_match);
            case SKIPPED:
                return ResourceStrings.get(R.string.sg_section_hidden);
            default:
                return ResourceStrings.get(R.string.sg_section_events);
        }
    }

    /** A section tab's inside: "To check (12)", padded 14 at the sides, dark on the focused tab. */
    public static void tabLabel(EventType section, int count, boolean focused, Composer composer) {
        String text = ResourceStrings.getFormattedString(R.string.sg_chip_count, sectionLabel(section), String.format("%,d", count));
        TextLabel.text(text, TextStyles.label, ComposeBridges.paddingSymmetric(Modifier.Companion, 14.0F, 0.0F, 2),
                focused ? ColorTheme.focusedText : ColorTheme.primaryText, 1, null, composer, 0, 32);
    }

    /**
     * How the row's listing was found, for the last column: what the user did on this screen first
     * (approved; approved and still undoable), then an event channel, a suggestion waiting for the
     * user (with the guide it comes from), or the row's section.
     */
    public static String howText(WorkspaceRowItem row, boolean checked, boolean undoable) {
        if (undoable) {
            return ResourceStrings.get(R.string.sg_approved_undo);
        }
        if (checked) {
            return ResourceStrings.get(R.string.sg_approved);
        }
        if (row.event) {
            return ResourceStrings.get(R.string.sg_how_event);
        }
        if (row.section == EventType.NEEDS_YOU && row.suggestion != null) {
            String guide = row.suggestion.guideName != null ? row.suggestion.guideName : row.suggestion.name;
            return ResourceStrings.getFormattedString(R.string.sg_how_suggested, guide);
        }
        return sectionLabel(row.section);
    }

    /**
     * A row's inside, in the columns of the screen's header: the channel (its number in the 104
     * before it, the header's 116 lead less the 12 spacing; then its name, weight 1), the listing
     * (the suggested guide channel's name, or "No guide"; weight 1.2) and how it was matched (230).
     */
    public static void rowColumns(WorkspaceRowItem row, boolean checked, boolean undoable, boolean focused, Composer composer) {
        composer.startReplaceGroup(-1208672749);
        openRow(composer, 12.0F, ComposeBridges.paddingSymmetric(ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F), 14.0F, 0.0F, 2));
        long text = focused ? ColorTheme.focusedText : ColorTheme.primaryText;
        long secondary = focused ? ColorTheme.focusedText : ColorTheme.secondaryText;
        TextLabel.text(row.number != null ? String.valueOf(row.number) : "", TextStyles.caption, ComposeBridges.width(Modifier.Companion, 104.0F),
                secondary, 1, null, composer, 0, 32);
        TextLabel.text(row.name, TextStyles.body, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), text, 1, null, composer, 0, 32);
        String listing = row.suggestion != null && row.suggestion.name != null ? row.suggestion.name : ResourceStrings.get(R.string.sg_cg_none);
        TextLabel.text(listing, TextStyles.body, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.2F, true), text, 1, null, composer, 0, 32);
        TextLabel.text(howText(row, checked, undoable), TextStyles.caption, ComposeBridges.width(Modifier.Companion, 230.0F), secondary, 1, null,
                composer, 0, 32);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The loading row under the column titles: a small spinner and "Loading…", centred. */
    public static void loading(Modifier modifier, Composer composer) {
        composer.startReplaceGroup(274534647);
        DesignNodes.open(composer, RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F, Alignment.Companion.getCenterHorizontally()),
                Alignment.Companion.getCenterVertically(), composer, 54), modifier);
        ot2.w(null, 18.0F, ColorTheme.secondaryText, composer, 48, 1);
        TextLabel.text(ResourceStrings.get(R.string.browse_loading), TextStyles.footnote, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A category's label in the picker: its name, "No category" when blank, "All categories" for none. */
    public static String categoryLabel(CategoryItem category) {
        if (category == null) {
            return ResourceStrings.get(R.string.sg_all_categories);
        }
        return category.name == null || StringUtils.isBlank(category.name) ? ResourceStrings.get(R.string.sg_no_category) : category.name;
    }

    /**
     * The category picker that replaces the list while it is open: "All categories" then each of the
     * state's categories as a button in a list; the current one is primary and takes focus. Choosing
     * one hands the workspace a ChooseCategory (null for all) and closes the picker.
     */
    public static void chooseCategory(MatchWorkspaceUiState state, ActionCallback3 onEvent, Action onClose, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(-81773481);
        List<CategoryItem> entries = new ArrayList<>();
        entries.add(null);
        for (Object category : state.categories) {
            entries.add((CategoryItem) category);
        }
        String current = state.selectedCategoryKey;
        ActionCallback3 content = scope -> {
            ((androidx.compose.foundation.lazy.LazyListScope) scope).items(entries.size(), index -> {
                CategoryItem category = entries.get((Integer) index);
                return category == null ? "" : "c:" + category.id;
            }, index -> null, (Function4) new ComposableLambdaImpl(-81773482, true,
                    (Function4<Object, Object, Object, Object, Object>) (itemScope, index, c, changed) -> {
                        CategoryItem category = entries.get((Integer) index);
                        String id = category == null ? null : category.id;
                        boolean chosen = id == null ? current == null : id.equals(current);
                        Function0 choose = () -> {
                            onEvent.invoke(new ChooseCategory(id));
                            onClose.run();
                            return Unit.INSTANCE;
                        };
                        Modifier button = ModifierFactory.fillMaxWidth(Modifier.Companion, 1.0F);
                        Buttons.button(categoryLabel(category), choose, chosen ? FocusModifiers.highlight(button) : button, null, chosen, 40.0F,
                                (Composer) c, 0, 8);
                        return Unit.INSTANCE;
                    }));
            return Unit.INSTANCE;
        };
        LazyLists.column(ComposeBridges.maxWidth(modifier, 560.0F), ScrollStates.remember(0, 3, composer),
                new PaddingSpec(ComposeBridges.paddingValues(0.0F, 4.0F, 0.0F, 4.0F)), ComposeBridges.spacedBy(6.0F), null, null, true, null,
                content, composer, 0, 488);
        composer.endReplaceGroup();
    }
}
