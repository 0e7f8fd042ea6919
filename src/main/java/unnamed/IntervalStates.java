/*
 * A state kept fresh on an interval (the settings root's sync time): remembered per key, filled by
 * the producer when the effect starts and again every minute while the caller stays composed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class IntervalStates {
    private IntervalStates() {
    }

    public static MutableState rememberInterval(Object key, Continuation2Lambda producer, Composer composer, int changed) {
        composer.startReplaceGroup(-1398217401);
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(state);
        }
        MutableState result = (MutableState) state;
        boolean changedInputs = composer.changed(key) | composer.changedInstance(producer);
        Object block = composer.rememberedValue();
        if (changedInputs || block == Composer.Companion.getEmpty()) {
            block = IntervalEffects.interval(result, producer);
            composer.updateRememberedValue(block);
        }
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
        composer.endReplaceGroup();
        return result;
    }
}
