/*
 * A raw R8 name the lowered code still uses: kotlin's Triple (its fields t, u, v are first, second,
 * third; ConfigTransformer reads a combined flow's three values through them).
 */
package unnamed

typealias d97 = Triple<*, *, *>

val d97.t: Any? get() = first
val d97.u: Any? get() = second
val d97.v: Any? get() = third
