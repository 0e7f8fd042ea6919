/*
 * R8-outlined coroutine builder calls of the compiled state machines (UpdateManager): withContext
 * with the caller's continuation passed by hand, and launch with the Kotlin defaults for a null
 * context or start (mask 3 = both defaulted).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** withContext(context, block): block is a suspend CoroutineScope.() -> T. */
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** launch(context, start, block) with EmptyCoroutineContext / CoroutineStart.DEFAULT for null. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }

    /** launch as BoundFunctionRef calls it: the scope, a context and start (null: the defaults), the block, the defaults mask. */
    public static Job launchLazyStateInDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /**
     * The guide channels a matcher indexes: those with a name that has a letter or digit, each id
     * once (its first entry).
     */
    public static java.util.ArrayList removeMatchedEntries(java.util.List channels) {
        java.util.ArrayList kept = new java.util.ArrayList();
        java.util.HashSet ids = new java.util.HashSet();
        for (Object item : channels) {
            GuideChannel channel = (GuideChannel) item;
            boolean named = false;
            for (Object name : channel.displayNames) {
                String text = (String) name;
                for (int i = 0; i < text.length() && !named; i++) {
                    named = Character.isLetterOrDigit(text.charAt(i));
                }
            }
            if (named && ids.add(channel.id)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
