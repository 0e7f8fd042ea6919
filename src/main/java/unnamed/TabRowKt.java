/*
 * The shell's tab row (HomeScreenContent's TuiTabRow): one horizontal row of entries in list
 * order, scrolled sideways to bring the focused entry into view when they overflow, each
 * focusable and clickable; choosing an entry reports its key through onSelect. An
 * entry draws its own composable when it has one, otherwise its icon (in the vector's own colours)
 * and its label; the entry whose key equals selectedKey draws its label in the accent colour, the
 * others in the secondary text colour. focusRequester is attached to the row so the shell can move
 * focus into it; onBack, when given, runs on the Back key inside the row. Written lowered, like its
 * callers: it skips itself when nothing it draws has changed and registers itself to be rerun
 * alone; each entry is a movable group keyed by its key.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowKt {
    private TabRowKt() {
    }

    public static void TuiTabRow(List items, String selectedKey, Function1 onSelect, Modifier modifier,
            FocusRequester focusRequester, Function0 onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1107435127);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(items) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(focusRequester) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if (composer.shouldExecute((dirty & 0x12493) != 0x12492, dirty & 1)) {
            Modifier rowModifier = FocusRequesterModifierKt.focusRequester(ScrollKt.horizontalScroll(modifier,
                    ComposeOutlines.rememberScrollState(composer, 0), true, null, false), focusRequester);
            if (onBack != null) {
                rowModifier = TabRowModifiers.backKey(rowModifier, onBack);
            }
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F),
                    Alignment.Companion.getCenterVertically(), composer, 0);
            startLayoutNode(rowPolicy, rowModifier, composer);
            for (Object o : items) {
                TabItem item = (TabItem) o;
                composer.startMovableGroup(-588125937, item.key);
                entry(item, item.key.equals(selectedKey), onSelect, composer);
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                TuiTabRow(items, selectedKey, onSelect, modifier, focusRequester, onBack, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** One entry: a clickable row holding the entry's own composable, or its icon and label. */
    private static void entry(TabItem item, boolean selected, Function1 onSelect, Composer composer) {
        // Tagged with the entry's key (a TabKind name, RENEW, UPDATE or PROFILE), so tests can choose an entry without a label.
        Modifier cellModifier = ComposeBridges.padding(TabRowModifiers.cell(androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, item.key), selected, () -> {
            onSelect.invoke(item.key);
            return Unit.INSTANCE;
        }), 16.0F, 8.0F, 16.0F, 8.0F, 0);
        MeasurePolicy cellPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(6.0F),
                Alignment.Companion.getCenterVertically(), composer, 0);
        startLayoutNode(cellPolicy, cellModifier, composer);
        Function2 content = item.content;
        if (content != null) {
            composer.startReplaceGroup(1474326321);
            content.invoke(composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1474326322);
            if (item.icon != null) {
                composer.startReplaceGroup(1474326323);
                // Defaults: alignment, content scale, alpha, colour filter (the vector's own colours).
                ImageKt.Image(item.icon, null, ComposeBridges.size(Modifier.Companion, 24.0F), null, null, 0.0F, null,
                        composer, 48, 120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1474326324);
                composer.endReplaceGroup();
            }
            if (item.label != null) {
                composer.startReplaceGroup(1474326325);
                TextLabel.Text(item.label, TextStyles.label, null, selected ? ColorTheme.accent : ColorTheme.secondaryText, 1,
                        null, composer, 0, 4 | 32);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1474326326);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        composer.endNode();
    }

    /** Opens a layout node (closed by the caller's endNode) with the policy, locals, key hash and modifier. */
    private static void startLayoutNode(MeasurePolicy policy, Modifier modifier, Composer composer) {
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        ComposeBridges.updaterSetKeyHash(hash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
        ComposeBridges.updaterReconcile(composer);
        ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
    }

    /** The row with the shell's back action (HomeScreenContent's CaptureLambda), run when Up leaves the row. */
    public static void TuiTabRow(List items, String selectedKey, Function1 onSelect, Modifier modifier,
            FocusRequester focusRequester, Action onBack, Composer composer, int changed) {
        TuiTabRow(items, selectedKey, onSelect, modifier, focusRequester, onBack == null ? null : () -> {
            onBack.run();
            return kotlin.Unit.INSTANCE;
        }, composer, changed);
    }
}
