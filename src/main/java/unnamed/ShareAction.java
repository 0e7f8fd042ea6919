/*
 * Click action of one text-menu entry that hands the selected text to another app's PROCESS_TEXT
 * activity (the target resolved for that entry): it runs the shared process-text click with the
 * context, the target, the read-only flag, the whole text and the packed selection, then closes
 * the menu session.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareAction implements Function1<TextContextMenuSession, Unit> {
    public final Context context;
    public final ResolveInfo info;
    public final boolean flag;
    public final String text;
    public final long selection;

    public ShareAction(Context context, ResolveInfo info, boolean flag, String text, long selection) {
        this.context = context;
        this.info = info;
        this.flag = flag;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public Unit invoke(TextContextMenuSession session) {
        ProcessTextApi23Impl.INSTANCE.getOnClickProcessTextItem().invoke(this.context, this.info, this.flag, this.text,
                (TextRange) BagBridges.boxTextRange(this.selection));
        session.close();
        return Unit.INSTANCE;
    }
}
