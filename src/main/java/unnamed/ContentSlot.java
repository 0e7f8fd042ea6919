/*
 * A composable slot as TokenSplitter.draw takes it (ComposeLambda3 stores it): content drawn with the
 * composer and its change mask, beside the label.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContentSlot extends Function2<Object, Object, Object> {
}
