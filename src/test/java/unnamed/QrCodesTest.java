/*
 * Draws the app's QR code composable in a bare ComponentActivity, renders the view to a bitmap and
 * decodes it with ZXing, checking that the drawn code carries the state's text both at first and
 * after that text changes. The composable body reads a MutableState, so setting it and settling
 * redraws the code. scan crops the code from the frame, and descriptions gathers accessibility
 * labels from the semantics tree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ComposeViews.settle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's QR code drawn in an activity: what is on screen scans back to the text, and follows the text when it changes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodesTest {
    @Rule public final unnamed.RunningApp app = new unnamed.RunningApp();

    @Test
    @SuppressWarnings("unchecked")
    public void drawnCodeScansBackToItsText() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Reading url.getValue() inside the body subscribes the composition to this state, which
        // is why the later setValue leads to a redrawn code.
        MutableState<String> url = SnapshotStateKt.mutableStateOf("https://example.test/pair?code=K7Q2", SnapshotStateKt.structuralEqualityPolicy());
        Function2<Object, Object, Object> body = (c, changed) -> {
            QrCodes.qrCode(url.getValue(), null, 170.0F, "Scan to pair", (Composer) c, 384, 2);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(activity, null, 0);
        // body is typed with Object parameters, so it needs an unchecked cast through Object to
        // become the content lambda; hence the SuppressWarnings.
        view.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(7, true, body));
        activity.setContentView(view);
        settle();
        assertEquals("https://example.test/pair?code=K7Q2", scan(view));
        // The ComposeView's first child is cast to RootForTest to reach its semantics owner, and
        // the unmerged tree keeps the label on its own node.
        assertTrue(descriptions(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode()).contains("Scan to pair"));

        url.setValue("https://example.test/renew?account=55");
        settle();
        assertEquals("https://example.test/renew?account=55", scan(view));
    }

    private static String scan(ComposeView view) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        // The code's white square sits at the top left: take it, on a white frame, as a camera would see it.
        int extent = 0;
        while (extent < bmp.getWidth() && ((bmp.getPixel(extent, 0) >> 8) & 0xFF) > 0x80) extent++;
        // extent counts bright pixels, judged by the green channel, along row 0 from x=0. For
        // example, a 180-pixel square gives side 220, and copying it at offset 20 leaves a
        // 20-pixel white border on every side, the quiet zone a QR reader expects. If the top-left
        // pixel is dark, extent stays 0, the image is all white, and decode throws.
        int margin = 20;
        int side = extent + 2 * margin;
        int[] px = new int[side * side];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        for (int y = 0; y < extent; y++) {
            for (int x = 0; x < extent; x++) px[(y + margin) * side + x + margin] = bmp.getPixel(x, y);
        }
        // decode throws when no code is found, which fails the test rather than returning a wrong
        // text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(side, side, px)))).getText();
    }

    private static List<String> descriptions(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll((List<String>) node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        // Walks depth-first, so a parent's labels come before its children's.
        for (SemanticsNode child : node.getChildren()) out.addAll(descriptions(child));
        return out;
    }
}
