/*
 * A profile's watch history as WatchedProgressCollector reads it: the watched marks (watched) and
 * the finished plays (watch_progress, completed) of the graph's database, observed per profile key.
 * Query1 is the collector's shape: a suspend block that emits into a flow collector for one key
 * (the transform a flatMapLatest/transformLatest over the profile key runs).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryRepository(@JvmField val database: VersoDatabase)

/** Emits into [FlowCollector] the rows of one key (a profile key). */
typealias Query1<T> = suspend (FlowCollector<Any?>, String) -> T
