/*
 * The start of a request's response (RequestListener.onResponseStart's argument; held nowhere in the tree, and no file reads a member of it, so
 * it carries none: a listener is told that this stage happened).
 */
package unnamed;

public final class ResponseStart {
}
