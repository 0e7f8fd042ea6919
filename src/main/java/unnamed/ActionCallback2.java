/*
 * The subtitle view of ChannelPlayerOverlay's box, over the screen's subtitle binding (a Function1 of
 * media3's SubtitleView): kind 21 makes the view and binds it, kind 22 unbinds it (null) when it goes.
 * The tree holds the two constructions (kinds 21 and 22 of the R8 bundle), not the bodies.
 */
package unnamed;

import android.content.Context;

import androidx.media3.ui.SubtitleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback2 implements Function1 {
    final Function1 bind;
    final byte kind;

    public ActionCallback2(Function1 bind, byte kind) {
        this.bind = bind;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 21) {
            SubtitleView view = new SubtitleView((Context) arg);
            bind.invoke(view);
            return view;
        }
        bind.invoke(null);
        return Unit.INSTANCE;
    }
}
