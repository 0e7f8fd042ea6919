/*
 * R8's merged class of bound one-argument function references (`this::name` with its receiver,
 * owner class, name, JVM signature and flags, plus the kind R8 added). Kind 18 is
 * UpdateManager::onInstallResult, which UpdateManager hands to InstallResultReceiver as its result
 * callback; no other kind is in the tree.
 */
package unnamed

import com.tordavex.android.updater.InstallResult
import kotlin.jvm.internal.FunctionReferenceImpl

class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            18 -> (boundReceiver as UpdateManager).onInstallResult(p1 as InstallResult)
            else -> throw IllegalStateException("MethodReference kind $kind is not in the tree")
        }
        return Unit
    }
}
