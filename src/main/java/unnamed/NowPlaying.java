/*
 * The item the film player's overlay (ScreenContentLambda's variant 1) shows: its title, the line
 * above it (none when null), and whether playback is paused (the play-state icon and the OK hint).
 */
package unnamed;

public final class NowPlaying {
    public final String title;
    public final String subtitle;
    public final boolean paused;

    public NowPlaying(String title, String subtitle, boolean paused) {
        this.title = title;
        this.subtitle = subtitle;
        this.paused = paused;
    }
}
