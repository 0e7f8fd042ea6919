/*
 * The restart block a Kotlin composable of the *App files registers when the tree holds its restart
 * lambda as a class of its own (Function2Lambda, DispatchFunction2 ...): those classes are Kotlin's
 * Function2 over (composer, changed) returning Unit, typed as Function2<Any?, Any?, Any?>, so they
 * are handed to updateScope as the (Composer, Int) -> Unit it takes.
 */
package unnamed

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun restartWith(block: Function2<*, *, *>): (Composer, Int) -> Unit = block as (Composer, Int) -> Unit
