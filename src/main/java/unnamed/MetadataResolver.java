/*
 * The shape of the detail hero's composable content (HeroDetailsContent): a lowered composable lambda
 * invoked with its scope (BoxScope or RowScope), the composer and the changed flags, as
 * rememberComposableLambda wraps it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface MetadataResolver extends Function3<Object, Object, Object, Object> {
}
