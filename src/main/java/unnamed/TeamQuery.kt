/*
 * The two sides of a match as the sports merge looks them up: the home side's normalized name words
 * and the away side's. FightEventFactory builds one from the two fighters' surnames, EventWrapper
 * from a scheduled match's teams; the merger (SportsScheduleMerger) named it AdapterSet, a name the
 * build already gives the cloud sync's id source (SyncEngineParts.kt). tokens: every word of both
 * sides (what the merger's indexes are searched by); matchesTeams: two names, normalized, each
 * holding a word of one side, in either order.
 */
package unnamed

class TeamQuery(@JvmField val homeTokens: List<String>, @JvmField val awayTokens: List<String>) {
    @JvmField val tokens: Lazy<Set<String>> = lazy { (homeTokens + awayTokens).filter { it.isNotEmpty() }.toSet() }

    fun matchesTeams(first: String, second: String, normalizer: EventWrapper): Boolean {
        val a = normalizer.normalize(first).split(' ').toSet()
        val b = normalizer.normalize(second).split(' ').toSet()
        fun List<String>.namedIn(words: Set<String>) = any { it.isNotEmpty() && it in words }
        return (homeTokens.namedIn(a) && awayTokens.namedIn(b)) || (homeTokens.namedIn(b) && awayTokens.namedIn(a))
    }
}
