/*
 * The player banner's choice of an options part confirmed: KeyEventHandler opens the options panel at
 * payload (the audio or the subtitle tracks).
 */
package unnamed;

public final class OpenResult implements KeyResult {
    public final PlayerSection payload;

    public OpenResult(PlayerSection payload) {
        this.payload = payload;
    }
}
