/*
 * A raw R8 name the lowered code still uses: kotlin's Continuation (the hand-compiled coroutines'
 * explicit continuation parameter).
 */
package unnamed

import kotlin.coroutines.Continuation

typealias vs0 = Continuation<Any?>
