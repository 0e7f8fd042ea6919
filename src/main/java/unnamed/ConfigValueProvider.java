/*
 * Supplies one of many unrelated default values or factories, chosen by the byte tag fixed at
 * construction. Each call to invoke runs the branch for that tag and returns a new object, so one
 * provider can build mutable states, serializers, identifiers or platform handles on demand. Some
 * tags seed state holders with empty strings, zero or a playlist type. Some build enum serializers
 * whose wire names line up by position with the enum constants, and some only raise an error for a
 * missing composition local. Any exception, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.core.os.HandlerCompat;

import com.tordavex.core.api.ApiErrorBody;
import com.tordavex.core.api.AuthTokens;
import com.tordavex.core.api.AiSkipReason;
import com.tordavex.core.api.ApiErrorCode;
import com.tordavex.core.api.UnlinkMode;

import java.lang.annotation.Annotation;
import java.security.KeyStore;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ConfigValueProvider implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final byte kind;

    public ConfigValueProvider(byte b) {
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object mutableState;
        // The try covers every branch so that checked exceptions, such as a failed key store load
        // in tag 19, can leave invoke without a throws clause.
        try {
            switch (this.kind) {
                case 0:
                    mutableState = AppHelpersKt.createMutableState(0);
                    return mutableState;
                case 1:
                    return "main";
                case 2:
                    return AppHelpersKt.createMutableState(PlaylistType.XTREAM);
                case 3:
                    return AppHelpersKt.createMutableState("");
                case 4:
                    return AppHelpersKt.createMutableState("");
                case 5:
                    return AppHelpersKt.createMutableState("");
                case 6:
                    return AppHelpersKt.createMutableState("");
                case 7:
                    // The name array and the all-null annotation array need one entry per
                    // AiSkipReason constant, in declaration order, because the serializer pairs
                    // them by index.
                    return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.AiSkipReason", AiSkipReason.values(), new String[]{"prefiltered", "no_candidates", "quota", "budget", "unavailable"}, new Annotation[][]{null, null, null, null, null});
                case 8:
                    // Tags 8 to 12 stand for composition locals read with no provider; the throw
                    // null after each helper call ends the branch without a return value and
                    // raises a NullPointerException if the helper ever returns.
                    ComposeErrors.throwMissingLocal("LocalConfiguration");
                    throw null;
                case 9:
                    ComposeErrors.throwMissingLocal("LocalContext");
                    throw null;
                case 10:
                    ComposeErrors.throwMissingLocal("LocalImageVectorCache");
                    throw null;
                case 11:
                    ComposeErrors.throwMissingLocal("LocalResourceIdCache");
                    throw null;
                case 12:
                    ComposeErrors.throwMissingLocal("LocalView");
                    throw null;
                case 13:
                    // Each call gives a new random identifier as text, while tag 21 returns the
                    // UUID object itself.
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                case 14:
                    Object region;
                    try {
                        // Any failure of the region lookup becomes a FailureResult, which the next
                        // check turns into null so that the locale fallback is used.
                        region = android.icu.util.TimeZone.getRegion(TimeZone.getDefault().getID());
                    } catch (Throwable e) {
                        region = ResultKt.createFailure(e);
                    }
                    if (region instanceof Result.Failure) {
                        region = null;
                    }
                    String str = (String) region;
                    // A region code is accepted only if it consists of letters.
                    boolean allLetters = true;
                    if (str != null) {
                        for (int i = 0; i < str.length(); i++) {
                            if (!Character.isLetter(str.charAt(i))) {
                                allLetters = false;
                                break;
                            }
                        }
                    }
                    // Only a two-letter alphabetic region is kept: a region of "US" is returned as
                    // it is, while null, a three-character code or a code containing digits is
                    // dropped and the default locale's country is tried instead.
                    if (str == null || str.length() != 2 || !allLetters) {
                        str = null;
                    }
                    if (str == null) {
                        String country = Locale.getDefault().getCountry();
                        // The fallback gets the same length check, so an empty country gives null
                        // rather than an empty string.
                        if (country.length() == 2) {
                            return country;
                        }
                        return null;
                    }
                    return str;
                case 15:
                    String language = Locale.getDefault().getLanguage();
                    // A language code whose length is not exactly two, such as a three-letter code
                    // or an empty one, gives null.
                    if (language.length() == 2) {
                        return language;
                    }
                    return null;
                case 16:
                    return (PlaybackCapabilities) VideoCodecScanner.cache.getValue();
                case 17:
                    mutableState = AppUtils.collectAsState(new ValueProducer((byte) 10));
                    return mutableState;
                case 18:
                    mutableState = new StateHolder();
                    return mutableState;
                case 19:
                    // Loading with a null parameter initialises the Android key store; a failure
                    // here is rethrown unchecked by the outer catch.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                case 20:
                    return "DEFAULT_TEST_TAG";
                case 21:
                    mutableState = UUID.randomUUID();
                    return mutableState;
                case 22:
                    Object uiCompanion = AndroidUiDispatcher.Companion;
                    Choreographer choreographer;
                    // Choreographer.getInstance is bound to the calling thread's looper, so off
                    // the main thread the instance is obtained by running a block on
                    // mainDispatcher and waiting for its result.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        choreographer = Choreographer.getInstance();
                    } else {
                        CoroutineDispatcher policy = Dispatchers.getMain();
                        choreographer = (Choreographer) BuildersKt.runBlocking(policy, (scope, cont) -> Choreographer.getInstance());
                    }
                    Handler createHandler = HandlerCompat.createAsync(Looper.getMainLooper());
                    // AndroidUiDispatcher's constructor is private, so the library's own Main
                    // dispatcher (built there from the same choreographer and handler) is taken.
                    AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
                    return dispatcher.plus(dispatcher.getFrameClock());
                case 23:
                case 24:
                case 25:
                    // Tags 23 to 25 share one result.
                    return cd7.a;
                case 26:
                    ApiErrorBody.Companion companion = ApiErrorBody.Companion;
                    return ApiErrorCode.Companion.serializer();
                case 27:
                    // Twenty-two wire names map by index to the ApiErrorCode constants, so a new
                    // constant needs its name and one more null annotation entry at the same
                    // position.
                    return EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.ApiErrorCode", ApiErrorCode.values(), new String[]{"invalid_request", "unauthorized", "refresh_token_invalid", "refresh_token_reused", "integrity_failed", "quota_exceeded", "rate_limited", "not_found", "upstream_unavailable", "premium_required", "purchase_invalid", "purchase_owned_elsewhere", "pairing_code_invalid", "vault_missing", "vault_exists", "vault_epoch_mismatch", "recovery_key_invalid", "last_device", "vault_rotating", "trakt_token_invalid", "not_implemented", "internal"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
                case 28:
                    AuthTokens.Companion companion2 = AuthTokens.Companion;
                    return UnlinkMode.Companion.serializer();
                default:
                    // Any tag not listed, including negative bytes and values above 28, ends here
                    // and builds a color from a fixed packed value.
                    mutableState = ComposeBridges.boxedColor(ColorKt.Color(1308617531));
                    return mutableState;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The object tag 18 builds (AppContainer's m3uParser lazy); its class is not in the tree and
     * nothing reads the value.
     */
    private static final class StateHolder {
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
