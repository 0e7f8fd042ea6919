/*
 * Encrypts and decrypts strings with AES in GCM mode and packs the output as Base64 text. encrypt
 * lets the cipher pick a fresh IV, prepends it to the ciphertext and encodes the result. decrypt
 * splits off that prefix to rebuild the GCM parameters. Both directions obtain the key through the
 * same secretKey loader.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import android.security.keystore.KeyGenParameterSpec;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SecretCipher implements StringCleaner {
    private static final SecretCipherCompanion Companion = new SecretCipherCompanion();
    public final String alias;
    public final Lazy storeLoader;
    public final Lazy secretKey;

    public SecretCipher() {
        this.alias = "app_secrets_v1";
        // The two providers are the lambdas R8 merged into ConfigValueProvider (kind 19) and
        // SwitchTask (kind 0): the loaded Android key store, and the AES key under alias in it.
        Function0 storeProvider = () -> {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                return keyStore;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
        this.storeLoader = LazyKt.lazy(storeProvider);
        Function0 keyProvider = this::loadOrCreateKey;
        this.secretKey = LazyKt.lazy(keyProvider);
    }

    @Override
    public final String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            Object keyValue = this.secretKey.getValue();
            // Mode 1 is encrypt mode. No IV is passed in, so the cipher generates one, which getIV
            // then returns.
            cipher.init(1, (SecretKey) keyValue);
            byte[] iv = cipher.getIV();
            Charset charset = StandardCharsets.UTF_8;
            byte[] plainBytes = plainText.getBytes(charset);
            byte[] cipherBytes = cipher.doFinal(plainBytes);
            byte[] combined = ByteArrays.concat(iv, cipherBytes);
            // The output is the IV, then the ciphertext and tag, encoded without line wrapping. A
            // 5-byte plaintext gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            String encoded = Base64.encodeToString(combined, 2);
            return encoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String decrypt(String cipherTextBase64) {
        try {
            byte[] decoded = Base64.decode(cipherTextBase64, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            Object keyValue = this.secretKey.getValue();
            // The first 12 bytes hold the IV.
            cipher.init(2, (SecretKey) keyValue, new GCMParameterSpec(128, decoded, 0, 12));
            // The 128-bit tag is checked here. A wrong key, altered text or input shorter than the
            // IV makes this block throw, and the failure escapes unchecked through sneakyThrow.
            byte[] plainBytes = cipher.doFinal(decoded, 12, decoded.length - 12);
            Charset charset = StandardCharsets.UTF_8;
            return new String(plainBytes, charset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The AES key stored under alias, created inside the Android key store on first use (256
    // bits, GCM without padding); a stored entry that is not a SecretKey counts as missing.
    private SecretKey loadOrCreateKey() {
        try {
            KeyStore keyStore = (KeyStore) this.storeLoader.getValue();
            Key key = keyStore.getKey(this.alias, null);
            SecretKey s = key instanceof SecretKey ? (SecretKey) key : null;
            if (s == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(this.alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
                s = generator.generateKey();
            }
            return s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked cipher exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
