/*
 * Callback pair: push a string value, or suspend to fetch one by key.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueCallback {
    void onValue(String value);

    Object fetchValue(String key, Continuation continuation);
}
