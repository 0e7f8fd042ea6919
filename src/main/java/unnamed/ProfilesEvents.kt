/*
 * The profile editor's events (Key3, ViewModelState.handleEvent tells them apart by class): the list
 * read again, a profile added or chosen for editing, its avatar and colour, kids mode and PIN lock,
 * save, delete (confirmed) and leaving the editor. The rename is NameText. ResetEvent is also the player
 * controller's reset (a PlayerEvent: nothing plays, BoundFunctionRef clears the stream status).
 */
package unnamed

/** Reads the profiles again. */
class SyncEvent : Key3

object AddProfileEvent : Key3

class SelectProfileEvent(@JvmField val profileKey: String) : Key3

class AvatarChangeEvent(@JvmField val avatar: SyncOption, @JvmField val colour: SyncMode) : Key3

class KidsModeEvent(@JvmField val enabled: Boolean) : Key3

class PinLockEvent(@JvmField val locked: Boolean) : Key3

object SaveEvent : Key3

object ConfirmEvent : Key3

object ResetEvent : Key3, PlayerEvent
