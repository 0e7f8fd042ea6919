/*
 * Composable that draws a decorative sparkline panel for a progress type and covers it with a
 * gradient. The samples for a type are kept with the composer and regenerated only when the type
 * changes or nothing is stored yet. The panel is a box filling the width at the sparkline's aspect
 * ratio. A restart lambda is registered so that the call can be repeated with the same arguments.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Pair;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public abstract class ProgressIndicatorHolder {
    /**
     * The gradient stops run from the default color at 0, through the base color at 0.4 alpha at
     * 0.66, to the full base color at 1.
     */
    public static final Brush progressColors;

    static {
        long j = ComposeBridges.blackColor();
        long base = ColorTheme.surface;
        progressColors = ComposeBridges.verticalGradient(new Pair[]{new Pair(Float.valueOf(0.0f), ComposeBridges.boxedColor(j)), new Pair(Float.valueOf(0.66f), ComposeBridges.boxedColor(ComposeBridges.colorWithAlpha(base, 0.4f))), new Pair(Float.valueOf(1.0f), ComposeBridges.boxedColor(base))});
    }

    public static final void DrawProgressIndicator(final SparklineStyle progressType, Modifier modifier, Composer composer, final int i) {
        progressType.getClass();
        composer.startRestartGroup(1234357704);
        // When the caller leaves bits 1-2 of i clear, the type's ordinal is compared with the
        // stored one, giving 4 if it changed and 2 if not.
        int i2 = ((i & 6) == 0 ? i | (composer.changed(progressType.ordinal()) ? 4 : 2) : i) | 48;
        Modifier resultModifier;
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // typeChanged is true only when those bits hold exactly 4.
            boolean typeChanged = (i2 & 14) == 4;
            Object samples = composer.rememberedValue();
            if (typeChanged || samples == Composer.Companion.getEmpty()) {
                // Each of the five ordinals has its own SampleFunction. Any other ordinal goes to
                // noMatchingBranch and returns.
                switch (progressType.ordinal()) {
                    case 0:
                        samples = SparklineData.generate(new SampleFunction((byte) 19));
                        break;
                    case 1:
                        samples = SparklineData.generate(new SampleFunction((byte) 17));
                        break;
                    case 2:
                        samples = SparklineData.generate(new SampleFunction((byte) 21));
                        break;
                    case 3:
                        samples = SparklineData.generate(new SampleFunction((byte) 18));
                        break;
                    case 4:
                        samples = SparklineData.generate(new SampleFunction((byte) 20));
                        break;
                    default:
                        Failures.noMatchingBranch();
                        return;
                }
                composer.updateRememberedValue(samples);
            }
            List list = (List) samples;
            Modifier.Companion modifier2 = Modifier.Companion;
            // 2.5945945 is 960 / 370, the same width-to-height ratio as the drawing size passed to
            // SparklineData.draw below.
            Modifier sizedModifier = AspectRatioKt.aspectRatio(ModifierFactory.fillMaxWidth(modifier2, 1.0f), 2.5945945f, false);
            MeasurePolicy layoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, sizedModifier);
            ComposeUiNode.Companion.getClass();
            // A new layout node is created while inserting and an existing one is reused
            // otherwise. Its policy, locals, key hash and modifier are then written only when they
            // differ.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutPolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, l);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier fillModifier = ModifierFactory.fillMaxSize;
            int ordinal = progressType.ordinal();
            // The sparkline gets 0.22 alpha for ordinals 3 and 4 and 0.3 for the others.
            SparklineData.draw(list, 960.0f, 370.0f, AlphaKt.alpha(fillModifier, ordinal != 3 && ordinal != 4 ? 0.3f : 0.22f), composer, 432);
            // The gradient box is emitted after the sparkline, so it is composed above it.
            BoxKt.Box(BackgroundKt.background(fillModifier, progressColors, RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
            composer.endNode();
            // After a run, the restart lambda receives ModifierCompanion; when the body is
            // skipped, it keeps the caller's modifier.
            resultModifier = modifier2;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope t = composer.endRestartGroup();
        if (t != null) {
            // The lambda captures the type, modifier and flags so the group can be recomposed
            // without its caller.
            t.updateScope(new RestartLambda(progressType, resultModifier, false, i, (byte) 18));
        }
    }
}
