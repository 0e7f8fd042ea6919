/*
 * The one-argument callback type (onSelect, onFocus, a list's content builder): Kotlin's Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback1 extends Function1<Object, Object> {
}
