/*
 * R8-outlined helpers SettingsScreens2 calls: checkNotNull (a non-null precondition), parentOf (a
 * view's parent, walked by findSavedStateOwner) and readString (okio's Buffer.readString(byteCount,
 * charset), the tail of readAllText).
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.nio.charset.Charset;

public final class SharedHelpers {
    /** Kotlin's == on two references (Intrinsics.areEqual), as GuideSectionUi compares a guide's kind. */
    public static boolean isEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A remembered composable lambda under a key (rememberComposableLambda), GuideSectionUi's count-row icons. */
    public static kotlin.jvm.functions.Function2 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposeOutlines.rememberComposableLambda(key, block, composer);
    }

    private SharedHelpers() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    public static String readString(okio.BufferedSource source, long byteCount, Charset charset) {
        try {
            return source.readString(byteCount, charset);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
