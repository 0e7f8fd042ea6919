/*
 * Actions for the text-selection toolbar, each holding an icon, a label string resource and a
 * theme attribute for its drawable.
 */
package unnamed;

import android.os.Build;

import com.tordavex.direct.R;

public enum TextToolbarAction {
    Cut(DatabaseKt.cutIcon, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(DatabaseKt.copyIcon, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(DatabaseKt.pasteIcon, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(DatabaseKt.selectAllIcon, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * On SDK 26 and below the label comes from the app's own autofill string instead of
     * android.R.string.autofill. Autofill is the only action whose drawable attribute is 0.
     */
    Autofill(DatabaseKt.autofillIcon, Build.VERSION.SDK_INT <= 26 ? R.string.androidx_compose_foundation_autofill : android.R.string.autofill, 0);

    public final Object icon;
    public final int labelRes;
    public final int drawableAttr;

    TextToolbarAction(Object obj, int i, int i2) {
        this.icon = obj;
        this.labelRes = i;
        this.drawableAttr = i2;
    }
}
