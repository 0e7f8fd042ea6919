/*
 * The vault's cryptography, which the tree shows only through its envelope layouts and labels
 * (VaultManager, VaultRecordSealer, VaultRewrapper): written with the JDK's own primitives.
 * Sealing is AES-256-GCM (12-byte nonce, 16-byte tag, so a sealed 32-byte key is the 48 bytes
 * after "version 1, nonce" in the tree's 61-byte blobs); keys are derived with HKDF-SHA256 under
 * "verso-vault-v1 ..." labels like the tree's associated data; device transfers agree a key by
 * ECDH on P-256 (the 65-byte public keys the transfer payload starts with are uncompressed
 * points). The recovery code is 15 random bytes shown as 24 base32 letters in six groups of four.
 */
package unnamed

import com.tordavex.core.api.VaultRecord
import com.tordavex.core.data.vault.VaultPayload
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.interfaces.ECPublicKey
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.random.asKotlinRandom

/** The vault's text form of bytes: standard base64 with padding. */
val vaultBase64: Base64 = Base64.Default

/** A device's transfer key pair: the 65-byte uncompressed public point and the PKCS#8 private key. */
class TransferKeys(@JvmField val publicKey: ByteArray, @JvmField val privateKey: ByteArray)

/** The primitives VaultManager (as `crypto`) and VaultRewrapper use. */
class VaultCrypto {
    private val secureRandom = SecureRandom()

    fun randomBytes(size: Int): ByteArray = ByteArray(size).also { secureRandom.nextBytes(it) }

    fun generateKeyPair(): TransferKeys {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"), secureRandom)
        val pair = generator.generateKeyPair()
        val w = (pair.public as ECPublicKey).w
        return TransferKeys(byteArrayOf(4) + unsigned32(w.affineX) + unsigned32(w.affineY), pair.private.encoded)
    }

    fun encrypt(key: ByteArray, nonce: ByteArray, plaintext: ByteArray, associatedData: ByteArray): ByteArray =
        VaultCrypto.encrypt(key, nonce, plaintext, associatedData)

    companion object {
        /** AES-256-GCM seal: the ciphertext followed by the 16-byte tag. */
        fun encrypt(key: ByteArray, nonce: ByteArray, plaintext: ByteArray, associatedData: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            cipher.updateAAD(associatedData)
            return cipher.doFinal(plaintext)
        }

        /** Opens an AES-256-GCM seal; null when the key, nonce, data or label do not match. */
        fun decrypt(key: ByteArray, nonce: ByteArray, sealed: ByteArray, associatedData: ByteArray): ByteArray? = runCatching {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            cipher.updateAAD(associatedData)
            cipher.doFinal(sealed)
        }.getOrNull()

        /** HKDF-SHA256 (RFC 5869) with an empty salt. */
        fun hkdf(secret: ByteArray, info: ByteArray, size: Int): ByteArray {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
            val prk = mac.doFinal(secret)
            mac.init(SecretKeySpec(prk, "HmacSHA256"))
            val out = java.io.ByteArrayOutputStream()
            var block = ByteArray(0)
            var counter = 1
            while (out.size() < size) {
                mac.update(block)
                mac.update(info)
                mac.update(counter.toByte())
                block = mac.doFinal()
                out.write(block)
                counter++
            }
            return out.toByteArray().copyOf(size)
        }

        fun hmac(key: ByteArray, data: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

        private fun unsigned32(value: BigInteger): ByteArray {
            val bytes = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            return ByteArray(32 - bytes.size) + bytes
        }
    }
}

/** The vault's AEAD for VaultRecordSealer (Mapper.encrypt). */
object Mapper {
    @JvmStatic
    fun encrypt(key: ByteArray, nonce: ByteArray, plaintext: ByteArray, associatedData: ByteArray): ByteArray =
        VaultCrypto.encrypt(key, nonce, plaintext, associatedData)
}

/**
 * The device-transfer key agreement: ECDH between this device's private key and the peer's
 * 65-byte public point, then HKDF over the shared secret with both public keys (in the order the
 * caller gives) as the info. Null when either key does not decode.
 */
object CountLambdas {
    /** A count with its label (LambdaSwitch kind 9): LambdaSwitchViews.Count. */
    @JvmStatic
    fun Count(onClick: Callback0, modifier: androidx.compose.ui.Modifier, model: CountModel, style: CountStyle, composer: androidx.compose.runtime.Composer, changed: Int) =
        LambdaSwitchViews.Count(onClick, modifier, model, style, composer, changed)

    fun deriveSharedKey(crypto: VaultCrypto, privateKey: ByteArray, peerPublic: ByteArray, info: ByteArray): ByteArray? = runCatching {
        require(peerPublic.size == 65 && peerPublic[0] == 4.toByte())
        val params = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)
        val point = ECPoint(BigInteger(1, peerPublic.copyOfRange(1, 33)), BigInteger(1, peerPublic.copyOfRange(33, 65)))
        val factory = KeyFactory.getInstance("EC")
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(factory.generatePrivate(PKCS8EncodedKeySpec(privateKey)))
        agreement.doPhase(factory.generatePublic(ECPublicKeySpec(point, params)), true)
        VaultCrypto.hkdf(agreement.generateSecret(), "verso-vault-v1 transfer\n".encodeToByteArray() + info, 32)
    }.getOrNull()
}

/**
 * The vault key (VaultManager's VaultCryptoKey, VaultRewrapper's VaultKey): the 32 raw bytes, the
 * key id the server keeps as keyCheck (so a wrong key is told apart), record item ids that hide
 * which item a record holds but are the same on every device, and the record padding sizes.
 */
class VaultCipher(crypto: VaultCrypto, @JvmField val key: ByteArray) {
    @JvmField
    val random: kotlin.random.Random = SecureRandom().asKotlinRandom()

    /** HKDF of the key under "verso-vault-v1 key-id", 16 bytes in unpadded base64url. */
    val keyId: String = idText(VaultCrypto.hkdf(key, "verso-vault-v1 key-id".encodeToByteArray(), 16))

    private val itemKey = VaultCrypto.hkdf(key, "verso-vault-v1 item-id".encodeToByteArray(), 32)

    /** HMAC-SHA256 of "type\nkey" under the item key, first 16 bytes in unpadded base64url. */
    fun itemId(type: String, key: String): String = idText(VaultCrypto.hmac(itemKey, "$type\n$key".encodeToByteArray()).copyOf(16))

    /**
     * Opens a record VaultRecordSealer sealed (the pull side, which the tree does not hold): the
     * blob is byte 1, the 12-byte nonce, then the sealed padded text under the label
     * "verso-vault-v1 record\n<version>\n<itemId>"; the text ends at the last 0x80 byte. Null when
     * the record does not open under this key.
     */
    fun open(record: VaultRecord): VaultPayload? {
        val blob = runCatching { vaultBase64.decode(record.ciphertext) }.getOrNull() ?: return null
        if (blob.size < 13 + 16 || blob[0] != 1.toByte()) return null
        val label = "verso-vault-v1 record\n${record.epoch}\n${record.recordId}".encodeToByteArray()
        val padded = VaultCrypto.decrypt(key, blob.copyOfRange(1, 13), blob.copyOfRange(13, blob.size), label) ?: return null
        val end = padded.indexOfLast { it == 0x80.toByte() }
        if (end < 0) return null
        return runCatching { LazyHolder.instance.decodeFromString(VaultPayload.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<VaultPayload>, padded.copyOf(end).decodeToString()) }.getOrNull()
    }

    companion object {
        /** Record text is padded up to the first of these sizes larger than it (256 bytes to 64 KiB). */
        @JvmField
        val PADDED_SIZES: List<Int> = listOf(256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536)

        private fun idText(bytes: ByteArray): String =
            Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT).encode(bytes)
    }
}

/**
 * A recovery code: 15 random bytes, shown as 24 base32 letters in groups of four. Its keys are
 * HKDF of the bytes under "verso-vault-v1 recovery\n<label>": "wrap" seals the vault key for the
 * server, "verifier" is the lookup token the server finds the vault by (it never sees the code).
 */
class RecoveryCode(private val bytes: ByteArray) {
    val code: String
        get() {
            val out = StringBuilder()
            var buffer = 0
            var bits = 0
            for (b in bytes) {
                buffer = (buffer shl 8) or (b.toInt() and 0xff)
                bits += 8
                while (bits >= 5) {
                    out.append(ALPHABET[(buffer shr (bits - 5)) and 31])
                    bits -= 5
                }
            }
            return out.chunked(4).joinToString("-")
        }

    fun deriveKey(crypto: VaultCrypto, label: String): ByteArray =
        VaultCrypto.hkdf(bytes, "verso-vault-v1 recovery\n$label".encodeToByteArray(), 32)

    fun verifier(crypto: VaultCrypto): String = vaultBase64.encode(deriveKey(crypto, "verifier"))

    /** Version 1, a fresh nonce, then the vault key sealed under the "wrap" key (61 bytes), as unwrapEpoch opens it. */
    fun wrapKey(crypto: VaultCrypto, key: ByteArray): ByteArray {
        val nonce = crypto.randomBytes(12)
        return byteArrayOf(1) + nonce + VaultCrypto.encrypt(deriveKey(crypto, "wrap"), nonce, key, "verso-vault-v1 wrap\nrecovery".encodeToByteArray())
    }

    companion object {
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        /** The code as typed: case, spaces and dashes don't matter; null unless it is 24 base32 letters. */
        fun parse(text: String): RecoveryCode? {
            val letters = text.uppercase().filter { it != '-' && !it.isWhitespace() }
            if (letters.length != 24 || letters.any { it !in ALPHABET }) return null
            val out = ByteArray(15)
            var buffer = 0
            var bits = 0
            var i = 0
            for (c in letters) {
                buffer = (buffer shl 5) or ALPHABET.indexOf(c)
                bits += 5
                if (bits >= 8) {
                    out[i++] = (buffer shr (bits - 8)).toByte()
                    bits -= 8
                }
            }
            return RecoveryCode(out)
        }
    }
}

/** The vault's state as VaultManager reports it. */
enum class VaultState { UNKNOWN, MISSING, LOCKED, UNLOCKED }

/** What checkVaultState found: a key here (with its sealer), a vault without a key here, no vault, or a failed call. */
sealed class VaultLookupResult {
    class Ready(val sealer: com.tordavex.core.data.vault.VaultRecordSealer) : VaultLookupResult()
    object Locked : VaultLookupResult()
    object Missing : VaultLookupResult()
    class Error(val cause: Any?) : VaultLookupResult()
}

/** A key asked of another device: none pending, still waiting, or received and stored. */
enum class UnlockStatus { NONE, WAITING, UNLOCKED }

/** A vault backend call's answer as VaultManager reads it (its ApiResponse): the data, or why it failed. */
sealed class VaultCallResult<out T> {
    class Success<out T>(val data: T) : VaultCallResult<T>()
    class Failure(val cause: Any?) : VaultCallResult<Nothing>()
}

/** A refused vault call as VaultManager reads it (its HttpStatusError): the server's error code and the HTTP status. */
class VaultHttpError(val code: com.tordavex.core.api.ApiErrorCode?, val status: Int)

/** VaultRecordSealer's base64 (kotlin's standard alphabet with padding) under the bag names it calls. */
class Base64Codec(private val base64: Base64) {
    companion object {
        @JvmStatic
        fun encode(codec: Base64Codec, bytes: ByteArray): String = codec.base64.encode(bytes)
    }
}

object VaultCodecs {
    @JvmField
    val BASE64 = Base64Codec(vaultBase64)
}
