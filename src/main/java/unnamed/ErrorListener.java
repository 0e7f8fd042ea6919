/*
 * Transfer listener of the media3 engine's HTTP data sources: every chunk of bytes read from the
 * network is added to the adapter's bytesLoaded counter, which getBitrate turns into a measured
 * rate when the stream declares none.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

public final class ErrorListener implements TransferListener {
    public final MediaPlayerAdapter adapter;

    public ErrorListener(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        this.adapter.bytesLoaded.addAndGet(bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
