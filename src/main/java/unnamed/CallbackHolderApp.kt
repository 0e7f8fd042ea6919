/*
 * The callback wrappers a screen's remembered producers build (ValueOpcode kinds 21 and 23) over a
 * callback kept in a state, under the class names they use: each is a Function1 that hands its
 * argument to the callback. CallbackHolder.java (media3's NetworkTypeObserver ListenerHolder, a
 * library copy) and CallbackAdapter.java (an R8 bundle over an Action, out) are other classes R8
 * named the same.
 */
package unnamed

class CallbackHolder(@JvmField val callback: ActionCallback3) : ActionCallback3 {
    override fun invoke(value: Any?): Any? = callback.invoke(value)
}

class CallbackAdapter(@JvmField val callback: ActionCallback3) : ActionCallback3 {
    override fun invoke(value: Any?): Any? = callback.invoke(value)
}
