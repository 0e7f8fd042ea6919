/*
 * The catalogue's data encryption key: a random AES-256 key kept in a file outside backups
 * (AppContainer gives noBackupFilesDir/catalogue.dek), stored there only in wrapped form, the
 * wrapper being the key-store backed cipher, so the file is of no use off the device. The key is
 * made on first use. encrypt and decrypt use it with AES/GCM: the 12-byte IV the cipher picks goes
 * in front of the ciphertext and tag, and the whole is Base64 text without line breaks. The device
 * session keeps its refresh token through it.
 */
package unnamed

import android.util.Base64
import java.io.File
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class DataKeyStore(private val wrapper: StringCleaner, private val file: File) : StringCleaner {

    private val key: SecretKey by lazy { loadOrCreateKey() }

    private fun loadOrCreateKey(): SecretKey {
        if (file.exists()) {
            val raw = Base64.decode(wrapper.decrypt(file.readText()), Base64.NO_WRAP)
            return SecretKeySpec(raw, "AES")
        }
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val created = generator.generateKey()
        file.parentFile?.mkdirs()
        file.writeText(wrapper.encrypt(Base64.encodeToString(created.encoded, Base64.NO_WRAP)))
        return created
    }

    override fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val combined = cipher.iv + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    override fun decrypt(cipherText: String): String {
        val decoded = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, decoded, 0, 12))
        return String(cipher.doFinal(decoded, 12, decoded.size - 12), Charsets.UTF_8)
    }
}
