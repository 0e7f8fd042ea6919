/*
 * Sends one deferred update for a stream through connection.P, passing the unacknowledged byte
 * count and the stream id in that order. On IOException it shuts the connection down through c
 * with PROTOCOL_ERROR as both codes, so c always returns cd7.a and failures show only through that
 * call.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask implements xz1 {
    public final ok2 connection;
    public final int streamId;
    public final long unacknowledgedBytesRead;

    public WindowUpdateTask(ok2 connection, int streamId, long unacknowledgedBytesRead) {
        this.connection = connection;
        this.streamId = streamId;
        this.unacknowledgedBytesRead = unacknowledgedBytesRead;
    }

    @Override
    public final Object c() {
        ok2 connection = this.connection;
        int streamId = this.streamId;
        long unacknowledgedBytesRead = this.unacknowledgedBytesRead;
        try {
            connection.P.y(unacknowledgedBytesRead, streamId);
        } catch (IOException e) {
            pk1 errorCode = pk1.PROTOCOL_ERROR;
            connection.c(errorCode, errorCode, e);
        }
        return cd7.a;
    }
}
