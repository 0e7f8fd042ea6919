/*
 * The phone companion's effect on a settings page that shows it (the Providers tab, the VPN set-up
 * page): while the page's lifecycle is started, a companion switched on has its server running (it is
 * started again on the companion's executor when it is not, as after the app came back); leaving the
 * page stops the observation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

public final class CompanionEffects {
    private CompanionEffects() {
    }

    public static void rememberEffect(ApiClient client, Composer composer, int changed) {
        composer.startReplaceGroup(1137043614);
        ChannelProcessor companion = (ChannelProcessor) client;
        LifecycleOwner owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        boolean inputsChanged = composer.changedInstance(companion) | composer.changedInstance(owner);
        Object effect = composer.rememberedValue();
        if (inputsChanged || effect == Composer.Companion.getEmpty()) {
            effect = (Function1) scope -> {
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START && companion.state.getValue().enabled && companion.getServerPort() == 0) {
                        companion.executor.execute(new SetEnabledTask(companion, true, (byte) 1));
                    }
                };
                owner.getLifecycle().addObserver(observer);
                return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
            };
            composer.updateRememberedValue(effect);
        }
        EffectsKt.DisposableEffect(companion, owner, (Function1) effect, composer, 0);
        composer.endReplaceGroup();
    }
}
