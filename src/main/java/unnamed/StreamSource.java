/*
 * Value object for one stream source: an index, an offset, a Uri, and two track collections built
 * from the two Lock arguments through oq2.n. equals and hashCode use all five fields, so sources
 * that compare equal always hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class StreamSource {
    public final int index;
    public final long offset;
    public final Uri uri;
    public final oq2 audioTracks;
    public final oq2 subtitleTracks;

    public StreamSource(int n, long l, Uri uri, Lock lock, Lock lock2) {
        this.index = n;
        this.offset = l;
        this.uri = uri;
        this.audioTracks = oq2.n(lock);
        this.subtitleTracks = oq2.n(lock2);
    }

    @Override
    public boolean equals(Object object) {
        // Identity short-circuits to true before any field is read.
        if (this == object) {
            return true;
        }
        if (!(object instanceof StreamSource)) {
            return false;
        }
        StreamSource streamSource = (StreamSource)object;
        // Objects.equals accepts a null uri on either side, and two null uris count as equal.
        if (this.index == streamSource.index && this.offset == streamSource.offset && Objects.equals(this.uri, streamSource.uri) && Objects.equals(this.audioTracks, streamSource.audioTracks)) {
            return Objects.equals(this.subtitleTracks, streamSource.subtitleTracks);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes index and offset, then combines the five values in this order.
        // Changing the order changes every hash value but not equality.
        Object[] objectArray = new Object[5];
        objectArray[0] = this.index;
        objectArray[1] = this.offset;
        oq2 audioList = this.audioTracks;
        oq2 subtitleList = this.subtitleTracks;
        objectArray[2] = this.uri;
        objectArray[3] = audioList;
        objectArray[4] = subtitleList;
        return Objects.hash(objectArray);
    }
}
