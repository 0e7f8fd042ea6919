/*
 * The connection a request runs on (RequestListener.onRequestSent/onResponseReceived/onProgress/onMessage/onFailure's argument; held nowhere in the tree, and no file reads a member of it, so
 * it carries none: a listener is told that this stage happened).
 */
package unnamed;

public final class Connection {
}
