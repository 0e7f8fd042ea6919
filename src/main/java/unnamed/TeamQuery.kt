/*
 * The two sides of a match as the sports merge looks them up: the home side's normalized name words
 * and the away side's. FightEventFactory builds one from the two fighters' surnames; the merger
 * (SportsScheduleMerger, out) names it AdapterSet, a name the build already gives the cloud sync's id
 * source (SyncEngineParts.kt).
 */
package unnamed

class TeamQuery(@JvmField val homeTokens: List<String>, @JvmField val awayTokens: List<String>)
