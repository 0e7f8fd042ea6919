/*
 * A raw R8 name the lowered code still uses: a server a screen keeps running while it is shown
 * (DispatchFunction2's kind 2, MediaServerRunner.start): started on a port with the listener of its
 * clients, stopped when the screen goes.
 */
package unnamed;

public interface fu6 {
    void start(int port, kn5 listener);

    void stop();
}
