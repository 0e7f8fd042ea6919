/*
 * A request's cancellation (RequestListener.onCancel's argument; held nowhere in the tree, and no file reads a member of it, so
 * it carries none: a listener is told that this stage happened).
 */
package unnamed;

public final class Cancellation {
}
