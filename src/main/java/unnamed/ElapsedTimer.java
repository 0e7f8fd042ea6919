/*
 * TimedBase subclass built with the fixed arguments 1 and 0, adding an elapsed-milliseconds
 * counter that starts at zero.
 */
package unnamed;

public class ElapsedTimer extends TimedBase {
    public long elapsedMillis = 0;

    public ElapsedTimer() {
        super(1, 0);
    }
}
