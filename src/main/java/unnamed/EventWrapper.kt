/*
 * The sports merge's name normalizer (the merger's state.normalizer, FightEventFactory's normalizer):
 * a name as words for comparing, the sports week's rule (sportsText: lower case, accents dropped,
 * every run of other than letters and digits one space); normalizeText, the merger's name for it on
 * competition names and guide titles. createQuery: a scheduled match's two teams as a TeamQuery of
 * their names' words (null when the event lacks a side or a side's name has no words).
 */
package unnamed

import com.tordavex.core.api.SportsEventDto

class EventWrapper {
    fun normalize(text: String): String = sportsText(text)

    fun normalizeText(text: String): String = sportsText(text)

    fun createQuery(event: SportsEventDto): TeamQuery? {
        val home = event.home?.name?.let { normalize(it).split(' ').filter { w -> w.isNotEmpty() } }.orEmpty()
        val away = event.away?.name?.let { normalize(it).split(' ').filter { w -> w.isNotEmpty() } }.orEmpty()
        return if (home.isEmpty() || away.isEmpty()) null else TeamQuery(home, away)
    }
}
