/*
 * A function of no arguments under the name the tree's callers use (ComposeLambda2's action;
 * ValueOpcode and TaskDispatcher3 implement it, stored producers are run with produce()): kotlin's
 * Function0, whose invoke is produce.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0<Object> {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
