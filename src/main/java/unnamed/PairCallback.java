/*
 * A function of two arguments as ComposeLambda2 (TransitionSpecs.render's restart block) declares
 * itself: kotlin's Function2 under that name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PairCallback extends Function2<Object, Object, Object> {
}
