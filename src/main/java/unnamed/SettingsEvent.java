/*
 * An event sent to a settings screen's view model; SetSendsToTrakt carries one on/off flag. It has
 * no members; the view model tells the events apart by their class.
 */
package unnamed;

public interface SettingsEvent {
}
