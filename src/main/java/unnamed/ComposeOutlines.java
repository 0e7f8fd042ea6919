/*
 * Holds the small pieces of lowered Compose code that the app's composables share instead of
 * repeating them inline: closing three groups at once, remembering a composable lambda under its
 * key, reading a string resource inside its own replace group, and the group that precedes an
 * unmatched `when` branch. Each one only drives the composer passed in; a true flag closes a layout
 * node and false a replace group. Icon forwards to material3's Icon, which Java cannot name, and
 * the last members forward library composables and internals that the app's Kotlin files cannot
 * call themselves.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;

public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    /** Closes three groups in order: true ends a node, false a replace group. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    /** rememberComposableLambda(key, tracked = true, block): the lambda is created once and updated with block afterwards. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        // The result is a ComposableLambdaImpl; callers hold it as that or as the Function2 content
        // parameter of another composable.
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** stringResource(id) read inside a replace group with the given key. */
    public static String groupedStringResource(Composer composer, int key, int id, Composer lookupComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, lookupComposer, 0);
        end(composer, isNode);
        return text;
    }

    /** Opens and closes the group of an unmatched `when` branch and returns the exception the caller throws. */
    public static NoWhenBranchMatchedException groupedNoWhenBranch(Composer composer, int key, boolean isNode) {
        composer.startReplaceGroup(key);
        end(composer, isNode);
        return new NoWhenBranchMatchedException();
    }

    /** ComposedModifierKt.materializeModifier, for the app's Kotlin files (internal to Kotlin). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** RowKt.rowMeasurePolicy, for the app's Kotlin files (a composable, internal to Kotlin). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** ColumnKt.columnMeasurePolicy, for the app's Kotlin files (a composable, internal to Kotlin). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy, for the app's Kotlin files (internal to Kotlin). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** BoxKt.Box(modifier), for the app's Kotlin files (a composable). */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    private static Method material3Icon;

    /**
     * material3 Icon(imageVector, contentDescription, modifier) tinted with the current content
     * colour (its tint default); its JVM name is mangled by the Color parameter. Default bit 4
     * leaves the modifier out.
     */
    public static void Icon(ImageVector icon, String contentDescription, Modifier modifier, Composer composer, int changed, int defaults) {
        try {
            if (material3Icon == null) {
                material3Icon = Class.forName("androidx.compose.material3.IconKt").getMethod("Icon-ww6aTOc", ImageVector.class,
                        String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
            }
            material3Icon.invoke(null, icon, contentDescription, modifier, 0L, composer, changed, defaults | 8);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** stringResource(id) for the app's Kotlin callers (Kotlin cannot call the @Composable). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs) for the app's Kotlin callers. */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** BoxScopeInstance (internal to Kotlin callers): the BoxScope whose align(modifier, alignment) lowered Box content calls. */
    public static androidx.compose.foundation.layout.BoxScope boxScopeInstance() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }
    /** rememberSaveable(*inputs, init = init) for the app's Kotlin callers (RememberSaveableKt, a @Composable). */
    public static <T> T rememberSaveable(Object[] inputs, kotlin.jvm.functions.Function0<? extends T> init, Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    /** StateFlow.collectAsState() (context at its default) for the app's Kotlin callers (SnapshotStateKt, a @Composable). */
    public static <T> androidx.compose.runtime.State<T> collectAsState(kotlinx.coroutines.flow.StateFlow<? extends T> flow, Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** rememberScrollState() (initial 0) for the app's Kotlin callers (ScrollKt, a @Composable). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer, int changed) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, changed, 1);
    }

    /** The app's outlined rememberLazyListState(index, defaults, composer): defaults is the $default mask (1 index, 2 scroll offset; 3 = both at 0). */
    public static androidx.compose.foundation.lazy.LazyListState rememberLazyListState(int firstVisibleItemIndex, int defaults, Composer composer) {
        return androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults);
    }

    /** CompositionLocalProvider(value, content) for the app's Kotlin callers (CompositionLocalKt, a @Composable). */
    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue<?> value,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    private static Method animateDpAsState;

    /**
     * animateDpAsState(target.dp, spec, label) with finishedListener at its default (the app's
     * AnimationUtils.animate(target, spec, label, composer, 8) outline: 8 = the finishedListener
     * default bit); the JVM name is mangled by the Dp parameter. The State holds a boxed Dp.
     */
    public static androidx.compose.runtime.State animateDpAsState(float target, androidx.compose.animation.core.AnimationSpec spec,
            String label, Composer composer, int defaults) {
        try {
            if (animateDpAsState == null) {
                animateDpAsState = Class.forName("androidx.compose.animation.core.AnimateAsStateKt").getMethod("animateDpAsState-AjpBEmI",
                        float.class, androidx.compose.animation.core.AnimationSpec.class, String.class, kotlin.jvm.functions.Function1.class,
                        Composer.class, int.class, int.class);
            }
            return (androidx.compose.runtime.State) animateDpAsState.invoke(null, target, spec, label, null, composer, 0, defaults);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
