/*
 * Composable content that emits one centered layout node and provides a content color chosen from
 * selection and theme. The four Object arguments are unpacked as scope, selected flag, composer
 * and change bits. The body runs only when composer.R returns true; otherwise composer.U is called
 * instead.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.Unit;

public final class ContentLambda2 implements ComposableContent {
    public final boolean dark;

    public ContentLambda2(boolean dark) {
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object scopeArg, Object selectedArg, Object composerArg, Object changedArg) {
        int flags;
        BoxScope transformCallback = (BoxScope) scopeArg;
        boolean selected = ((Boolean) selectedArg).booleanValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        transformCallback.getClass();
        // When the 48 bits are clear, composer.g(selected) sets the flag: 32 when it returns true,
        // 16 otherwise.
        if ((changed & 48) == 0) {
            flags = (composer.changed(selected) ? 32 : 16) | changed;
        } else {
            flags = changed;
        }
        // composer.R receives bit 1 and whether flags & 145 differs from 144. For flags 16 that
        // test is true; for flags 144 it is false.
        if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
            Modifier paddingAction = ModifierFactory.DEFAULT_PADDING;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddingAction);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The policy, locals, hash key and modifier are written, in this order, into the node
            // started just above.
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentLocals);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            ProvidableCompositionLocal colorProvider = TextLabel.contentColorLocal;
            boolean dark = this.dark;
            // Selection takes priority over theme: selected gives SELECTED, otherwise dark gives
            // DARK, otherwise LIGHT.
            CompositionLocalKt.CompositionLocalProvider(colorProvider.provides(ComposeBridges.boxedColor(selected ? ColorTheme.SELECTED : dark ? ColorTheme.primaryText : ColorTheme.focusedText)), ComposeOutlines.rememberComposableLambda(-1736628644, new ThemedContentLambda(dark), composer), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }
}
