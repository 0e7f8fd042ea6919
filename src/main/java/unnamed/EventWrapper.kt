/*
 * The sports merge's name normalizer (the merger's state.normalizer, FightEventFactory's normalizer):
 * a name as words for comparing, the sports week's rule (sportsText: lower case, accents dropped,
 * every run of other than letters and digits one space).
 */
package unnamed

class EventWrapper {
    fun normalize(text: String): String = sportsText(text)
}
