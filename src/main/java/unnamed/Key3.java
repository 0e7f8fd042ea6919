/*
 * An event sent to the profiles screen's view model (ProfilesEvent in its onEvent descriptor):
 * sync, select, rename (NameText), avatar, kids mode and PIN lock events implement it. It has no
 * members; the view model tells the events apart by their class.
 */
package unnamed;

public interface Key3 {
}
