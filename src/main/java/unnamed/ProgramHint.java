/*
 * A guide channel named like a programme feed ("<title> DT 2"): the hours its feed is delayed
 * (0 unless the name says DT with a number), the title, and the channel's last other name
 * (trimmed, lowercased) that tells two feeds of one title apart.
 */
package unnamed;

public final class ProgramHint {
    public final int duration;
    public final String title;
    public final String tail;

    public ProgramHint(int duration, String title, String tail) {
        this.duration = duration;
        this.title = title;
        this.tail = tail;
    }
}
