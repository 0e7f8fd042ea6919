/*
 * What the subscription screen's view model (ScreenViewModel) is given to leave the screen by; no
 * file calls a member of it, so it has none.
 */
package unnamed;

public interface Navigator {
}
