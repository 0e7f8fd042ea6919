/*
 * Provides several composable bodies behind one four-argument invoke, selected by a kind byte.
 * Kinds 0 to 2 each emit a single row layout node by hand. They check whether to run, open a
 * reusable node, create or reuse it, and set its measure policy, composition locals, key hash and
 * modifier. They then emit the row's children and close the node. Kind 3 folds the item's change
 * state into the flags and delegates to a shared item content, and any other kind composes nothing
 * and builds a selection behaviors object from its four arguments.
 */
package unnamed;

import android.content.Context;

import com.tordavex.direct.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.ui.text.intl.LocaleList;
import kotlin.coroutines.CoroutineContext;

public final class OnboardingLambda implements ComposableContent {
    public final byte kind;

    public OnboardingLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte b = this.kind;
        // The node factory and the Unit result are computed once before the switch and reused by
        // the row-emitting branches.
        Function0 componentFactory = ComposeUiNode.Companion.getConstructor();
        int i = 2;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Each branch casts its arguments to fixed types, so other argument types give a
                // ClassCastException. The Boolean cast followed by getClass, and the getClass on
                // the scope, throw NullPointerException on null.
                BoxScope columnScope = (BoxScope) first;
                ((Boolean) second).getClass();
                Composer composer = (Composer) third;
                int flags = (Integer) fourth;
                columnScope.getClass();
                // When shouldExecute is false, the composer skips to the end of the group and
                // keeps what was composed before instead of emitting again.
                if (composer.shouldExecute((flags & 129) != 128, flags & 1)) {
                    Modifier modifier = MediaUtils.padSymmetricDefault(ModifierFactory.fillWidth, 12.0F, 0.0F, 2);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    // startReusableNode must come before the node is created or reused, and the
                    // endNode below must balance it. The updaterSet calls that follow apply to the
                    // node opened here.
                    composer.startReusableNode();
                    // While inserting there is no node at this position yet, so the factory
                    // creates one; otherwise the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(componentFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
                    // The modifier is set after the reconcile step, which itself follows the
                    // measure policy, locals and key hash.
                    ComposeBridges.updaterReconcile(composer);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Children emitted between the node setup and endNode become children of this
                    // row: first an icon text button, then a label with the search-fix string.
                    SettingsScreens.showTextButton(IconSet.DEFAULT, null, 14.0F, null, composer, 384, 10);
                    TextLabel.render(ComposeOutlines.stringResource(R.string.sg_fix_search, composer), TextAlign.BODY, null, 0L, 0, null, composer, 0, 60);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                BoxScope columnScope2 = (BoxScope) first;
                ((Boolean) second).getClass();
                Composer composer2 = (Composer) third;
                int flags2 = (Integer) fourth;
                columnScope2.getClass();
                if (composer2.shouldExecute((flags2 & 129) != 128, flags2 & 1)) {
                    // Unlike kinds 0 and 2, this row fills the whole available size rather than
                    // only the width.
                    Modifier modifier2 = MediaUtils.padEachDefault(ModifierFactory.fillMaxSize, 32.0F, 0.0F, 28.0F, 0.0F, 10);
                    Alignment.Vertical alignment2 = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F), alignment2, composer2, 54);
                    int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(componentFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measurePolicy2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, locals2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(keyHash2));
                    ComposeBridges.updaterReconcile(composer2);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer2, materialized2);
                    String stringRes = ComposeOutlines.stringResource(R.string.onboarding_get_started, composer2);
                    TextStyle style = TextStyles.title;
                    long color = ColorTheme.primaryText;
                    // The title is drawn in the primary text color. The same color is then
                    // provided through TextLabel.defaults, so content rendered by
                    // BodyReader.CONTENT inside this row reads it.
                    TextLabel.render(stringRes, style, null, color, 1, null, composer2, 24576, 36);
                    CompositionLocalKt.CompositionLocalProvider(TextLabel.defaults.provides(ComposeBridges.boxedColor(color)), BodyReader.CONTENT, composer2, 56);

                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                BoxScope columnScope3 = (BoxScope) first;
                ((Boolean) second).getClass();
                Composer composer3 = (Composer) third;
                int flags3 = (Integer) fourth;
                columnScope3.getClass();
                if (composer3.shouldExecute((flags3 & 129) != 128, flags3 & 1)) {
                    Modifier modifier3 = MediaUtils.padSymmetricDefault(ModifierFactory.fillWidth, 14.0F, 0.0F, 2);
                    // This row uses start arrangement instead of fixed spacing and holds only the
                    // manage-profiles label.
                    MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer3, 48);
                    int keyHash3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap locals3 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer3, modifier3);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(componentFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, measurePolicy3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, locals3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, Integer.valueOf(keyHash3));
                    ComposeBridges.updaterReconcile(composer3);
                    ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer3, materialized3);
                    TextLabel.render(ComposeOutlines.stringResource(R.string.home_manage_profiles, composer3), TextAlign.BODY, null, 0L, 0, null, composer3, 0, 60);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                // The item content comes from a static field, so every kind 3 call renders the
                // same content for whatever item it is given.
                ItemContent content = CommonUtils.itemContent;
                LazyItemScope item = (LazyItemScope) first;
                ((Integer) second).getClass();
                Composer composer4 = (Composer) third;
                int flags4 = (Integer) fourth;
                // When flags & 6 is zero, the branch asks the composer whether the item changed
                // and ORs in 4 if it did, or 2 if not. For example, flags 0 and a changed item
                // give 4; 4 & 131 is 0, not 130, so the content runs and receives 4 & 14, which is
                // 4.
                if ((flags4 & 6) == 0) {
                    if (composer4.changed(item)) {
                        i = 4;
                    }
                    flags4 |= i;
                }
                if (composer4.shouldExecute((flags4 & 131) != 130, flags4 & 1)) {
                    content.render(item, composer4, flags4 & 14);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
            default:
                // No composer is involved here. The four arguments pass straight into a new
                // selection behaviors object as coroutine context, Android context, selected text
                // type and locale list.
                CoroutineContext callerContext = (CoroutineContext) first;
                return new PlatformSelectionBehaviorsImpl(callerContext, (Context) second, (SelectedTextType) third, (LocaleList) fourth);
        }
    }
}
