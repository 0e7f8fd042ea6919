/*
 * R8-outlined static helper: Int.coerceIn(min, max). Anyone may APPEND members (same style).
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ColumnIndex {
    private ColumnIndex() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** A Room query runner's column lookup: SQLiteStatementUtil.getColumnIndexOrThrow. */
    public static int find(androidx.sqlite.SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The same coerceIn under MatchResultsFetcher's name (a job's done count kept within 0..total). */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Long.coerceIn(min, max) (the guide's KeyHandler: the gap between held-key steps kept within 50..400 ms). */
    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Float.coerceIn(min, max) (PlaybackProgressTracker's fractions kept within 0..1). */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** A device's unlink dialog (AccountDialogFrames kind 4: its two unlink choices and Cancel; DialogLambda kind 4 restarts it). */
    public static void PickerDialog(Modifier2 state, ActionCallback3 onAction, Action onClose, androidx.compose.runtime.Composer composer, int changed) {
        AccountDialogFrames.show((byte) 4, state, onAction, onClose, composer, changed);
    }
}
