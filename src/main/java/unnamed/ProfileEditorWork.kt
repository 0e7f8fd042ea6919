/*
 * The profile editor's work (ViewModelState launches it on its scope), by kind: 7 and 10 read the
 * profiles (with whether one can be added: Premium and under the limit, the active one's key, and
 * whether the parental PIN is set); 20 saves the profile being edited (a new one created, a stored
 * one written) and leaves the editor; 9 deletes the one being edited (never "main") and leaves it.
 * A refusal of the store (the limit) stays as the editor's notice.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ProfileEditorWork(
    private val model: ViewModelState,
    private val argument: Any?,
    private val unused: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository as ProfileRepository
        when (kind.toInt()) {
            20 -> {
                val edited = argument as ProfileState
                model.mutableState.update { ViewState.copy(it as ViewState, null, null, false, false, true, false, null, null, 223) }
                val stored = edited.key?.let { repository.findById(it) }
                val saved = if (stored == null) {
                    repository.create(edited.name, edited.avatar, edited.colour, edited.kind)
                } else {
                    repository.save(Profile(stored.key, edited.name, edited.avatar, edited.colour, edited.kind, stored.position, stored.createdAt))
                    stored
                }
                reload(repository, if (saved == null) ProfileKind.LIMIT else null, saved != null)
            }
            9 -> {
                model.mutableState.update { ViewState.copy(it as ViewState, null, null, false, false, false, true, null, null, 191) }
                repository.deleteProfile(argument as String)
                reload(repository, null, true)
            }
            else -> reload(repository, null, false)
        }
    }

    private suspend fun reload(repository: ProfileRepository, notice: ProfileKind?, leave: Boolean) {
        val profiles = repository.getAll().map { ProfileItem(it.key, it.name, it.avatar, it.colour, it.kind, it.key == "main") }
        val canAdd = profiles.size < ProfileRepository.MAX_PROFILES && model.settings.premium()
        val pinSet = model.analytics.allLocked().enabled
        model.mutableState.update {
            val current = it as ViewState
            ViewState(canAdd, profiles, repository.currentProfileId(), pinSet, false, false, false, if (leave) null else current.activeProfile, notice)
        }
    }
}
