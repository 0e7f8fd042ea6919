/*
 * The app's QR code: a square of the given size in dp showing the text (a pairing, renewal or
 * sign-in address) as a QR code, dark modules on white, with an optional description for
 * accessibility. The callers name it QrCodes.qrCode and QrCodes.QrCode. It is written lowered, like
 * its callers: it takes the composer and the caller's change and default masks (default bits: 2
 * modifier, 8 description), keeps the encoded matrix while the text stays the same, skips itself
 * when nothing it draws has changed, and registers itself to be rerun alone.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.google.zxing.common.BitMatrix;

import kotlin.Unit;

public final class QrCodes {
    private QrCodes() {
    }

    public static void qrCode(String text, Modifier modifier, float size, String description,
                              Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1408537371);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(description) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
            Modifier used = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
            String label = (defaults & 8) != 0 || description == null ? "" : description;
            boolean textChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (textChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = QrDrawing.qrMatrix(text);
                composer.updateRememberedValue(remembered);
            }
            BitMatrix matrix = (BitMatrix) remembered;
            CanvasKt.Canvas(QrDrawing.qrModifier(used, size), label, QrDrawing.qrPainter(matrix), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                qrCode(text, modifier, size, description, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    public static void QrCode(String text, Modifier modifier, float size, String description,
                              Composer composer, int changed, int defaults) {
        qrCode(text, modifier, size, description, composer, changed, defaults);
    }
}
