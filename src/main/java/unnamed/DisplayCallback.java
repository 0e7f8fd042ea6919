/*
 * Told whether DisplayModeListener is watching display changes: TRUE when a display-mode switch
 * starts the listening, FALSE when stopListening ends it.
 */
package unnamed;

public interface DisplayCallback {
    void accept(Boolean listening);
}
