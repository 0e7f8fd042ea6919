/*
 * One composable lambda class serving three uses, chosen by kind: 0 provides a LayoutSpec as a
 * composition local around SizedBadgeContent, 1 draws the diagnostics section, and every other
 * value renders a chart. Each constructor sets kind and stores its arguments in the shared Object
 * fields, and invoke casts them back to that constructor's types. invoke receives the Composer and
 * an int of change flags and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeLambdaImpl implements SuspendFunction2 {
    public final byte kind;
    public final Object options;
    public final Object subject;
    public final Object payload;
    public final long durationMs;
    public final boolean enabled;

    public ComposeLambdaImpl(final SourceSummary options, final ProviderDiagnosticsUiState subject, final boolean enabled, final long durationMs, final ActionCallback3 payload, final int conditional) {
        this.kind = 1;
        this.options = options;
        this.subject = subject;
        this.enabled = enabled;
        this.durationMs = durationMs;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Cases must match the constructors: kind 2 has no case of its own and lands in default,
        // so the casts there must agree with the third constructor's parameters.
        switch (this.kind) {
            default: {
                final String s = (String) this.options;
                final Long n = (Long) this.subject;
                final ChartOptions payload = (ChartOptions) this.payload;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                ChartRenderer.render(s, n, payload, this.durationMs, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(196615));
                return Unit.INSTANCE;
            }
            case 1: {
                final SourceSummary source = (SourceSummary) this.options;
                final ProviderDiagnosticsUiState payload2 = (ProviderDiagnosticsUiState) this.subject;
                final ActionCallback3 payload3 = (ActionCallback3) this.payload;
                final Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                AppHelpersKt.DiagnosticsSection(source, payload2, this.enabled, this.durationMs, payload3, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final LayoutSpec state = (LayoutSpec) this.options;
                final Modifier modifier = (Modifier) this.subject;
                final Timer boxAffinity = (Timer) this.payload;
                final Composer composer3 = (Composer) o;
                final int intValue = (Integer) o2;
                // The low flag bit, and whether the two low bits differ from 2, go to skipping,
                // which chooses between composing the content and skipping to the group end; flags
                // of 2 pass false as the second argument.
                if (composer3.shouldExecute((intValue & 0x3) != 0x2, 1 & intValue)) {
                    // The badge content is wrapped in a composable lambda so it runs inside the
                    // provided LayoutSpec local.
                    CompositionLocalKt.CompositionLocalProvider(CompositionLocals.current.provides(state), ComposeOutlines.rememberComposableLambda(1260045569, new SizedBadgeContent(this.durationMs, this.enabled, modifier, boxAffinity), composer3), composer3, 56);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaImpl(final LayoutSpec options, final long durationMs, final boolean enabled, final Modifier subject, final Timer payload) {
        this.kind = 0;
        this.options = options;
        this.durationMs = durationMs;
        this.enabled = enabled;
        this.subject = subject;
        this.payload = payload;
    }

    public ComposeLambdaImpl(final String options, final Long subject, final ChartOptions payload, final long durationMs, final boolean enabled, final int conditional) {
        this.kind = 2;
        this.options = options;
        this.subject = subject;
        this.payload = payload;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }
}
