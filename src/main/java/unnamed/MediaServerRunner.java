/*
 * R8-outlined static helpers. newScope: the scope the player manager and its ItemClick share
 * (DependencyFactory case 5), MainScope() (a supervisor job on the main dispatcher, where the
 * engines must be driven).
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MediaServerRunner {
    private MediaServerRunner() {
    }

    public static CoroutineScope newScope() {
        return CoroutineScopeKt.MainScope();
    }

    /**
     * Keeps a server running while the caller is composed (DispatchFunction2's kind 2): started on the
     * port with the listener when it enters composition (and again when the server or the port
     * changes, the old one stopped first), stopped when it leaves.
     */
    @SuppressWarnings("unchecked")
    public static void start(fu6 server, kn5 listener, int port, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-454216373);
        int dirty = changed | (composer.changedInstance(server) ? 4 : 2) | (composer.changedInstance(listener) ? 32 : 16) | (composer.changed(port) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            if ((dirty & 0xe) == 4 || (dirty & 0x70) == 32 || (dirty & 0x380) == 256 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = (kotlin.jvm.functions.Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) effectScope -> {
                    server.start(port, listener);
                    return server::stop;
                };
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.EffectsKt.DisposableEffect(server, port,
                    (kotlin.jvm.functions.Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) remembered,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new DispatchFunction2(server, listener, port, changed, (byte) 2));
        }
    }
}
