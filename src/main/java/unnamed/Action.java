/*
 * One piece of work for the mpv engine's single command thread.
 */
package unnamed;

public interface Action {
    void run();
}
