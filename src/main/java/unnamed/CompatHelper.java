/*
 * Thin static wrappers over platform and java.time calls. formatIsoDate gives year-month-day with
 * no time part. toOffsetDateTime keeps the same instant at a zero UTC offset.
 */
package unnamed;

import android.app.RemoteAction;
import android.os.StrictMode;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class CompatHelper {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    // Only verifies that the object is a RemoteAction
    public static void checkRemoteAction(Object obj) {
        // A non-RemoteAction argument throws ClassCastException.
        RemoteAction remoteAction = (RemoteAction) obj;
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        String format = localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return format;
    }

    public static void noOp() {
    }

    public static OffsetDateTime toOffsetDateTime(Instant instant) {
        OffsetDateTime atOffset = instant.atOffset(ZoneOffset.UTC);
        return atOffset;
    }
}
