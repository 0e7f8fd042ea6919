/*
 * Sets the primary clip to clip.a, or clears it when clip is null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements eg0 {

    public final ws2 context;

    public ClipboardWriter(ws2 context) {
        this.context = context;
    }

    public final void setClip(dg0 clip) {
        final ws2 app = context;
        if (clip == null) {
            // clearPrimaryClip needs API 28; older versions overwrite the clip with an empty
            // plain-text one instead.
            if (Build.VERSION.SDK_INT >= 28) {
                app.z().clearPrimaryClip();
            } else {
                app.z().setPrimaryClip(
                        ClipData.newPlainText("", "")
                );
            }
        } else {
            app.z().setPrimaryClip(clip.a);
        }
    }
}
