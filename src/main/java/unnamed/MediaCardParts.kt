/*
 * What MediaCardRepository (a source's film-and-series home) shows and the tree holds nowhere: a
 * genre's card (its kind, the genre id, its name and the poster of its first title) and the home's
 * state, its three rows: continue watching, the genre cards (films first, then series) and the
 * newest titles of both kinds. What its state holder is handed (ChannelPayload) is a change notice of any kind:
 * the home only reloads on it.
 */
package unnamed

import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.MediaCard
import com.tordavex.core.presentation.model.MediaKind

data class GenreCard(val kind: MediaKind, val id: String, val name: String, val artwork: ArtworkRef)

data class MediaCardsState(val continueWatching: List<MediaCard>, val genres: List<GenreCard>, val recent: List<MediaCard>)

typealias ChannelPayload = Any
