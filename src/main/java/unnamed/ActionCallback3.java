/*
 * The one-argument lambda type R8 merged many callbacks into (onSelect, onFocus, onAction, a
 * listener of progress, a row mapper ...): Kotlin's Function1, so a Java implementer passes straight
 * to Compose and Kotlin code that takes a (T) -> R. Implementers give invoke(Object); the other
 * names callers send through (an event sink's handleEvent, accept, execute, dispatch, writeTo) are
 * that same call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionCallback3 extends Function1<Object, Object> {
    default Object handleEvent(Object event) {
        return invoke(event);
    }

    default Object accept(Object value) {
        return invoke(value);
    }

    default Object execute(Object value) {
        return invoke(value);
    }

    default Object dispatch(Object value) {
        return invoke(value);
    }

    default Object writeTo(Object value) {
        return invoke(value);
    }
}
