/*
 * Callback set for the stages of a network request. Every hook except onFailure has an empty
 * default body, so onFailure is the single abstract method and a lambda can implement the
 * interface.
 */
package unnamed;

import java.io.IOException;

public interface RequestListener {

    default void onResponseStart(ResponseStart fragment) {
    }

    default void onRedirect(Redirect request) {
    }

    default void onStatus(int statusCode) {
    }

    default void onCancel(Cancellation listener) {
    }

    default void onConnect(ConnectRequest request, ConnectResponse response) {
    }

    default void onRequestSent(Connection connection, RequestInfo request, StreamInfo stream) {
    }

    default void onResponseReceived(Connection connection, StreamInfo request) {
    }

    default void onProgress(Connection connection, int result, long length) {
    }

    default void onMessage(Connection request, String body) {
    }

    void onFailure(Connection connection, RequestInfo host, StreamInfo stream, IOException exception);
}
