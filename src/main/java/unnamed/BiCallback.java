/*
 * The two-argument lambda type of R8's restart blocks (a composable re-run with the composer and its
 * change flags): Kotlin's Function2, raw, so an implementer passes where the runtime takes a
 * (Composer, Int) -> Unit block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public interface BiCallback extends Function2 {
}
