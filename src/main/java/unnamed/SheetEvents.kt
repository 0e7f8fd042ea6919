/*
 * The events ByteActionHandler's kinds send besides ConfirmEvent (ProfilesEvents) and TextEvent: a
 * sheet closed (kinds 0 and 1, its flag cleared), and kinds 5, 8 and 9's own events, each sent once
 * the flag is set. Only kind 10 (the profile editor's two-press delete) is built in the tree; the
 * screens that build the other kinds are out, and so is whatever receives these.
 */
package unnamed

object CloseEvent

object ActivateEvent

object EnableEvent

object ExpandEvent
