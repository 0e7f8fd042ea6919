/*
 * The no-argument callback type (onClick, onClose, onDismiss, a state factory): Kotlin's Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Callback0 extends Function0<Object> {
}
