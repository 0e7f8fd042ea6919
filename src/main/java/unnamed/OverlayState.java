/*
 * One short text of the film player's overlay (ScreenContentLambda's variant 1): the status shown
 * beside the title, or the controls' text beside the play-state icon (a position, a speed); null
 * when there is none to show.
 */
package unnamed;

public final class OverlayState {
    public final String text;

    public OverlayState(String text) {
        this.text = text;
    }
}
