/*
 * Base of the app's navigation destinations (com.tordavex.app.shell.Dest$*). The navigator keeps
 * these on its back stacks, and the screen router picks a screen by the concrete type or by
 * comparing with a singleton destination.
 */
package unnamed;

public abstract class NavigationEvent {
}
