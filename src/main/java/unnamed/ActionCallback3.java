/*
 * The one-argument lambda type R8 merged many callbacks into (onSelect, onFocus, onAction, a
 * listener of progress, a row mapper ...): Kotlin's Function1, so a Java implementer passes straight
 * to Compose and Kotlin code that takes a (T) -> R. Implementers give invoke(Object).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionCallback3 extends Function1<Object, Object> {
}
