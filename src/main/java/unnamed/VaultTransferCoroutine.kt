/*
 * Runs one of two vault API calls as a two-argument suspending function chosen by kind: kind 0
 * answers a transfer with base64-encoded bytes, kind 1 starts a rotation. invoke hands its first
 * argument and continuation to created, which copies the fields into a new instance with that
 * argument as vaultId, then starts invokeSuspend. started marks that the single API call was
 * issued, so a later resume only returns its value.
 */
package unnamed

import com.tordavex.core.api.VaultRotationStart
import com.tordavex.core.api.VaultTransferAnswer
import com.tordavex.core.api.VaultTransferRequest
import java.io.Serializable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.VaultCipher as RotationTarget
import unnamed.vs0 as ChannelResolver

/**
 * The constructors fill fields differently: in the first, id becomes version, value becomes
 * request and transferId becomes payload; in the second, id becomes request, value becomes payload
 * and transferId becomes version.
 */
class VaultTransferCoroutine : SuspendLambdaBase, BinaryFunction {
    val kind: Byte
    val request: Any?
    val payload: Serializable
    val service: DeviceSessionManager
    val version: Int
    var started: Boolean = false
    var vaultId: Any? = null

    constructor(
        container: DeviceSessionManager,
        id: Int,
        value: RotationTarget,
        transferId: String,
        continuation: ChannelResolver?,
    ) : super(2, continuation) {
        kind = 1
        service = container
        version = id
        request = value
        payload = transferId
    }

    constructor(
        container: DeviceSessionManager,
        id: VaultTransferRequest,
        value: ByteArray,
        transferId: Int,
        continuation: ChannelResolver?,
    ) : super(2, continuation) {
        kind = 0
        service = container
        request = id
        payload = value
        version = transferId
    }

    /**
     * The value argument becomes the copy's vaultId; the casts hold only while kind matches the
     * constructor that set request and payload.
     */
    override fun created(encrypt: ChannelResolver, value: Any?): ChannelResolver {
        val continuation: VaultTransferCoroutine
        when (kind) {
            0.toByte() -> {
                continuation = VaultTransferCoroutine(
                    container = service,
                    id = request as VaultTransferRequest,
                    value = payload as ByteArray,
                    transferId = version,
                    continuation = encrypt,
                )
                continuation.vaultId = value
            }

            else -> {
                continuation = VaultTransferCoroutine(
                    container = service,
                    id = version,
                    value = request as RotationTarget,
                    transferId = payload as String,
                    continuation = encrypt,
                )
                continuation.vaultId = value
            }
        }

        return continuation
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val value: Any? = resumed.getOrThrow()
        val result = COROUTINE_SUSPENDED
        val vaultId = vaultId as String?
        if (started) {
            ResultChecks.throwOnFailure(value)
            return value
        }

        ResultChecks.throwOnFailure(value)
        val api = service.api
        return when (kind) {
            0.toByte() -> {
                val transferId = (request as VaultTransferRequest).id
                val encoded = Base64Codec.encode(
                    EncodingOptions.DEFAULT,
                    payload as ByteArray,
                )
                val version = version
                // vaultId is already in the local, so the field is cleared and started set before
                // the call that may suspend.
                this.vaultId = null
                this.started = true
                val a2 = api.answerTransfer(
                    vaultId,
                    transferId,
                    VaultTransferAnswer(encoded, version),
                    this,
                )
                // The API result is returned unchanged: the suspension marker makes the caller
                // wait, anything else is the finished reply.
                if (a2 === result) result else a2
            }

            else -> {
                val id = version
                val object_ = request
                val transferId = (object_ as RotationTarget).targetId
                val transferId2 = payload as String
                this.vaultId = null
                this.started = true
                // VaultRotationStart receives version, the target's targetId and the payload
                // string, in that order.
                val f = api.startRotation(
                    vaultId,
                    VaultRotationStart(id, transferId, transferId2),
                    this,
                )
                if (f === result) result else f
            }
        }
    }

    override fun invoke(uv: Any?, encrypt: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                val work = created(encrypt as ChannelResolver, uv) as VaultTransferCoroutine
                work.invokeSuspend(Unit)
            }

            else -> {
                val coroutine = created(encrypt as ChannelResolver, uv) as VaultTransferCoroutine
                coroutine.invokeSuspend(Unit)
            }
        }
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun VaultTransferCoroutine.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

// The names the lambda calls under, over the landed classes: the rotation's new key (VaultCipher,
// its keyId the start's key check), the transfer's base64 (VaultCodecs.BASE64), and the API
// client's two vault calls (updateVaultTransfer, startVaultRotation) started with this lambda as
// their continuation (the suspended call resumes it with the reply).
private val RotationTarget.targetId: String get() = keyId

private object EncodingOptions {
    val DEFAULT: Base64Codec = VaultCodecs.BASE64
}

private fun VersoApiClient.answerTransfer(token: String?, transferId: String, body: VaultTransferAnswer, completion: ChannelResolver): Any? =
    suspend { updateVaultTransfer(token!!, transferId, body) }.startCoroutineUninterceptedOrReturn(completion)

private fun VersoApiClient.startRotation(token: String?, rotation: VaultRotationStart, completion: ChannelResolver): Any? =
    suspend { startVaultRotation(token!!, rotation) }.startCoroutineUninterceptedOrReturn(completion)
