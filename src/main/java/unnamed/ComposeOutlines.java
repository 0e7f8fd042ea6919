/*
 * Holds the small pieces of lowered Compose code that the app's composables share instead of
 * repeating them inline: closing three groups at once, remembering a composable lambda under its
 * key, reading a string resource inside its own replace group, and the group that precedes an
 * unmatched `when` branch. Each one only drives the composer passed in; a true flag closes a layout
 * node and false a replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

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
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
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

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
