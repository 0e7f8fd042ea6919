/*
 * One event of the native mpv player as the JNI layer hands it over (nativeWaitEvent): the mpv
 * event id (6 start-file, 7 end-file, 8 file-loaded, 11 idle, 21 playback-restart, 22
 * property-change ...), the playlist entry id or integer/flag value in longValue, the end-file
 * reason and error code, and for property changes the property name, its mpv format (1 string, 3
 * flag, 4 int64, 5 double) and its value in stringValue, longValue or doubleValue.
 */
package com.tordavex.android.player_mpv;

public final class MpvEvent {
    public final int eventId;
    public final long longValue;
    public final int reason;
    public final int error;
    public final String name;
    public final int format;
    public final double doubleValue;
    public final String stringValue;

    public MpvEvent(int eventId, long longValue, int reason, int error, String name, int format, double doubleValue, String stringValue) {
        this.eventId = eventId;
        this.longValue = longValue;
        this.reason = reason;
        this.error = error;
        this.name = name;
        this.format = format;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
    }
}
