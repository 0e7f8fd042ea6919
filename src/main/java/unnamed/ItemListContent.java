/*
 * Composes one row of programme items in a Compose-style runtime. The row is picked by index from
 * a list of rows, and each row's items share the key and two item callbacks. The composer is
 * driven by hand: change bits are computed, a layout node is created or reused, its properties are
 * applied, and the items are rendered. A row with fewer than two items is padded with a weighted
 * filler, and the group starts and ends must stay balanced.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ItemListContent implements ComposableContent {
    public final ArrayList items;
    public final long key;
    public final ActionCallback3 firstSlot;
    public final ActionCallback3 secondSlot;

    public ItemListContent(ArrayList arrayList, long j, ActionCallback3 actionCallback3, ActionCallback3 actionCallback32) {
        this.items = arrayList;
        this.key = j;
        this.firstSlot = actionCallback3;
        this.secondSlot = actionCallback32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope dualSlot = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Change bits for the slot argument live in mask 6, where 4 means changed and 2 means
        // unchanged. They are filled in only if the caller left them unset. The index argument
        // uses mask 48 in the same way, with 32 for changed and 16 for unchanged.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(dualSlot) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // 146 is 128|16|2, meaning both arguments are known unchanged. In that case the composer
        // may skip, and it then jumps to the group end instead of recomposing.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // Each entry of items is the list of ProgrammeItem for one row. The index must be
            // within items' bounds.
            List list = (List) this.items.get(intValue);
            composer.startReplaceGroup(2060719612);
            final Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier padSymmetricDefault = ComposeBridges.paddingSymmetric(modifierCompanion, 48.0f, 0.0f, 2);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0f), Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.valueOf(composer.getCompositeKeyHashCode()).hashCode();
            CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberSubcompositionKeyed = ComposedModifierKt.materializeModifier(composer, padSymmetricDefault);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // When inserting, a new node is created from the factory, otherwise the existing node
            // is reused. The property updates that follow apply to whichever node is current.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowMeasurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentLocalMap);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashCode);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rememberSubcompositionKeyed);
            composer.startReplaceGroup(-502056659);
            for (ProgrammeItem programmeItem : (List<ProgrammeItem>) list) {
                ActionCallback3 actionCallback3 = this.firstSlot;
                boolean changed = composer.changed(actionCallback3) | composer.changedInstance(programmeItem);
                Object nextSlot = composer.rememberedValue();
                Object emptySlot = Composer.Companion.getEmpty();
                // Each click callback is remembered in a slot. A new ItemCallback (kind 1 or kind
                // 2) is built only when its callback or item changed, or when the slot is empty,
                // so unchanged items keep the same instance across recompositions.
                if (changed || nextSlot == emptySlot) {
                    nextSlot = new ItemCallback(actionCallback3, programmeItem, (byte) 1);
                    composer.updateRememberedValue(nextSlot);
                }
                Function0 action = (Function0) nextSlot;
                ActionCallback3 actionCallback32 = this.secondSlot;
                boolean changed2 = composer.changed(actionCallback32) | composer.changedInstance(programmeItem);
                Object nextSlot2 = composer.rememberedValue();
                if (changed2 || nextSlot2 == emptySlot) {
                    nextSlot2 = new ItemCallback(actionCallback32, programmeItem, (byte) 2);
                    composer.updateRememberedValue(nextSlot2);
                }
                Function0 action2 = (Function0) nextSlot2;
                Modifier weight = WeightModifiers.weight(modifierCompanion, 1.0f);
                MediaGuideUtils.renderItem(programmeItem, this.key, action, action2, weight, composer, 0);
            }
            composer.endReplaceGroup();
            // The filler weight is 2 - size. One item gets a weight-1 filler and so spans half the
            // row, and an empty row gets a weight-2 filler. The two branches use different group
            // keys so the group structure stays distinct.
            if (list.size() < 2) {
                composer.startReplaceGroup(-502052009);
                BoxKt.Box(WeightModifiers.weight(modifierCompanion, 2 - list.size()), composer, 0);
            } else {
                composer.startReplaceGroup(1616306879);
            }
            composer.endReplaceGroup();
            // The endGroup(true) call closes the node opened by startReusableNode. The outer
            // endGroup then closes the 2060719612 group.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
