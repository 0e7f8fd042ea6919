/*
 * One followed sports item: a team or competition by its normalized name, and the sport it belongs
 * to (null while not yet resolved). Two follows are the same when all three match.
 */
package unnamed

import com.tordavex.core.api.Sport

data class FollowItem(val kind: FollowKind, val name: String, val category: Sport?)
