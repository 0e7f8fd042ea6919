/*
 * What the container's lazy 6 (AppContainer.scheduledSync) builds: the app context together with
 * the ActionFlow chain over the orchestrator (DependencyFactory case 6, there written
 * `new ItemFilter(context, flow)`; unnamed/ItemFilter.java is a different class). Nothing in the
 * tree reads the lazy or calls a member of this object, so it only holds what it was built from.
 */
package unnamed

import android.content.Context

class ScheduledSync(
    @JvmField val context: Context,
    @JvmField val flow: ActionFlow,
)
