/*
 * Suspending request API in which both methods take a Continuation2 last and return Object. The
 * simple form takes a url and method; the full form adds headers, content kind, sync action and a
 * timeout in milliseconds.
 */
package unnamed;

import java.util.List;

public interface RequestService {
    Object invokeSimple(String url, String method, Continuation2 continuation);

    Object invokeWithParams(String url, List headers, ContentKind contentKind, SyncAction syncAction, long timeoutMs, Continuation2 continuation);
}
