/*
 * The item types of CarouselItemContent's library and section lists, written from its reads (the screens
 * that fill them are in no file of the tree): a library item (its id, title, artwork and kind: a media server's
 * movie or series library, labelled home_movies/home_series; TaggedCallback's ServerLibraryItem, opened as
 * Dest$ServerLibrary, reads the same kind and title), the
 * library's state (the items shown and the ones selected), a section entry and the section holding them.
 * FocusKeys is the focus bookkeeping the library and recent cards are tagged through: track(key, initial)
 * records the key of the card that has focus and, for the one to focus first, marks it to take focus
 * when shown (FocusModifiers.initialFocus).
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.MediaKind

data class LibraryItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artwork: ArtworkRef,
    @JvmField val kind: MediaKind,
)

data class LibraryState(@JvmField val items: List<LibraryItem>, @JvmField val selection: Set<String>)

data class SectionEntry(@JvmField val id: String, @JvmField val title: String)

/** A section of entries (the renamer's Section, a name the browse grid's letter sections hold). */
data class EntrySection(@JvmField val entries: List<SectionEntry>?)

class FocusKeys {
    /** The key of the card that had focus last. */
    @JvmField var focusedKey: String? = null

    fun track(key: String, initial: Boolean): Modifier {
        val tracked = Modifier.onFocusChanged { if (it.isFocused) focusedKey = key }
        return if (initial) initialFocus(tracked) else tracked
    }
}
