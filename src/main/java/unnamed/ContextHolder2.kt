/*
 * Holds the application context for the player manager (DependencyFactory case 5 builds it from
 * the container's non-null appContext and passes it to ChannelRepositoryImpl as its notification
 * handler). No member use is in the tree beyond the context it keeps.
 */
package unnamed

import android.content.Context

class ContextHolder2(@JvmField val context: Context)
