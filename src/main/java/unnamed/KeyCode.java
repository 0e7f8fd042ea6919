/*
 * A native key code as androidx.compose.ui.input.key.Key holds it (the code in the high 32 bits), so it
 * compares with KeyCodes' keys (the guide's KeyHandler).
 */
package unnamed;

public final class KeyCode {
    private KeyCode() {
    }

    public static long fromNative(int nativeKeyCode) {
        return CommonUtils.shiftToHigh32(nativeKeyCode);
    }
}
