/*
 * Binds a level and trace and caller flags to a sink, so each call forwards a message with up to
 * three arguments to k0, filling unused argument slots with null.
 */
package unnamed;

public final class LogWriter {
    public final LogSink sink;
    public final byte level;
    public final boolean withTrace;
    public final boolean withCaller;

    public LogWriter(LogSink sink, int level, boolean withTrace, boolean withCaller) {
        this.sink = sink;
        // Narrowed to a byte, so values outside -128 to 127 wrap: 200 becomes -56.
        this.level = (byte) level;
        this.withTrace = withTrace;
        this.withCaller = withCaller;
    }

    public final void log(String text) {
        this.sink.k0(this.level, this.withTrace, this.withCaller, text, null, null, null);
    }

    public final void logArg(Object arg1, String text) {
        this.sink.k0(this.level, this.withTrace, this.withCaller, text, arg1, null, null);
    }

    public final void logArgs2(String text, Object arg1, Object arg2) {
        this.sink.k0(this.level, this.withTrace, this.withCaller, text, arg1, arg2, null);
    }

    public final void logArgs3(String text, Object arg1, Object arg2, Object arg3) {
        this.sink.k0(this.level, this.withTrace, this.withCaller, text, arg1, arg2, arg3);
    }
}
