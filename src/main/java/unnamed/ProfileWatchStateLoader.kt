/*
 * Loads a profile's watch state into the repository's state holder. If the profile is missing, a
 * retrying compareAndSet loop clears any error or seeds an empty state, and the method returns.
 * Otherwise it maps track labels by content key and builds one section per language, first from
 * langs and then from spoofLangs. Each section holds the items whose source resolves, with their
 * label, kind and a watched flag. A start language is then picked and the full state is stored.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ProfileWatchEntry as SourceRepository

class ProfileWatchStateLoader(
    private val entry: SourceRepository,
    private val preferredLanguage: String?,
) {
    suspend operator fun invoke() {
        val state = entry.state
        val profile = entry.profiles.findProfile(entry.profileKey)
        if (profile == null) {
            // Atomically replaces the state when the profile is missing.
            while (true) {
                // The value is re-read on every pass, so a failed compareAndSet caused by a
                // concurrent writer retries with the fresh value.
                val current = state.value
                // An existing state keeps all its fields except error. A null state becomes a
                // placeholder with empty strings and no languages.
                val next = current?.copy(error = null) ?: ProfileWatchState(
                    profileKey = entry.profileKey,
                    baseProfileKey = "",
                    languages = emptyList(),
                    currentStartLang = "",
                )
                if (state.compareAndSet(current, next)) break
            }
            return
        }
        val allTracks = entry.tracks.loadAll()
        // If two tracks share a content key, the later label wins.
        val trackMap = allTracks.associate { it.contentKey to it.label }
        // A language listed in both langs and spoofLangs gets two sections.
        val languages = (profile.langs + profile.spoofLangs).map { lang ->
            val items = entry.profiles.entriesFor(entry.profileKey, lang, null).mapNotNull { item ->
                val source = entry.sources.resolve(item.contentKey, item.sourceKey)
                // Entries whose source cannot be resolved are dropped from the section.
                if (source == null) {
                    null
                } else {
                    val path = source.path
                    LanguageItem(
                        itemIdOf(item.contentKey, item.sourceKey),
                        displayNameOf(path),
                        trackMap[item.contentKey] ?: "",
                        kindOf(path),
                        item.detail,
                        entry.watchCounts.countOf(item.contentKey) > 0,
                    )
                }
            }
            LanguageSection(lang, items)
        }
        // The preferred language only counts if one of the sections has it.
        val startLang = preferredLanguage?.takeIf { lang -> languages.any { it.language == lang } }
            ?: languages.firstOrNull()?.language ?: ""
        state.updateState(
            null,
            ProfileWatchState(
                profileKey = entry.profileKey,
                baseProfileKey = profile.baseProfileKey,
                languages = languages,
                currentStartLang = startLang,
                spoofLangs = profile.spoofLangs,
            ),
        )
    }
}

// kotlinx's StateFlowImpl.updateState as the loader calls it: no expected value (null), so the new state is set.
private fun <T> MutableStateFlow<T>.updateState(expected: T?, next: T) {
    value = next
}
