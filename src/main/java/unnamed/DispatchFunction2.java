/*
 * Captures the arguments for one of four composable calls, chosen by kind. When k is invoked with
 * a composer, it makes that call and always returns cd7.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DispatchFunction2 implements n02 {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final int value;
    public final byte flags;
    private final int changedFlags;

    /**
     * This constructor always sets kind 0, so first and second must fit the LocalChannelsSetup
     * call.
     */
    public DispatchFunction2(sf3 first, int value, xz1 second, int flags) {
        this.kind = 0;
        this.first = first;
        this.value = value;
        this.second = second;
        // flags is narrowed to a byte, so only its low 8 bits are kept.
        this.flags = (byte) flags;
        this.changedFlags = flags;
    }

    /**
     * For kinds 1 and 3, value and flags swap roles. value is ORed with 1 and passed through
     * qp4.y, while flags is passed unchanged; kinds 0 and 2 do the reverse.
     */
    public DispatchFunction2(Object first, Object second, int value, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flags = (byte) flags;
        this.changedFlags = flags;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                MediaUtils.LocalChannelsSetup((sf3) this.first, this.value, (xz1) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return cd7.a;
            case 1:
                MediaGuideUtils.renderDialog((x82) this.first, (Modifier) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags);
                return cd7.a;
            case 2:
                MediaServerRunner.start((fu6) this.first, (kn5) this.second, this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return cd7.a;
            // Every kind other than 0, 1 and 2 lands here, with first cast to Modifier2 and second
            // to String.
            default:
                AppUtils2.OptionalTextBlock(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags, (Composer) composer, (Modifier) this.first, (String) this.second);
                return cd7.a;
        }
    }
}
