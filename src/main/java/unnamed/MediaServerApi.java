/*
 * Static helpers that fetch items through a media server client's lazily created sub-APIs. Both
 * helpers cast the passed api to MediaServerClient, so any other implementation fails with
 * ClassCastException.
 */
package unnamed;

import com.tordavex.core.mediaserver.ItemsApi;
import com.tordavex.core.mediaserver.MediaServerClient;
import com.tordavex.core.mediaserver.MediaServerClient2;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface MediaServerApi {

    public static Object fetchWithTimeout(MediaServerApi licenseServerUrl, StreamCandidate streamSelector, String itemId, PlaybackCapabilities profileId, long trackId, Continuation content) {
        MediaServerClient2 client = (MediaServerClient2) ((MediaServerClient) licenseServerUrl).lazyItems.getValue();
        // The flag and the numeric limit are fixed here, so callers of this helper cannot change
        // them.
        return client.getPlaybackSources(streamSelector, itemId, profileId, trackId, true, 200000000L, null, content);
    }

    public static Object fetchPage(MediaServerApi licenseServerUrl, StreamCandidate streamSelector, MediaFilter mediaTypes, List videoCodecs, String videoCodec, int startIndex, int levels, Continuation sortBy, int defaultMask) {
        // Bits in defaultMask mark arguments left at their defaults: 4 gives an empty codec list,
        // 8 a null codec and 0x10 a start index of 0. For example, mask 0x14 keeps only the passed
        // codec.
        List codecs = (defaultMask & 4) != 0 ? EmptyList.INSTANCE : videoCodecs;
        String codec = (defaultMask & 8) != 0 ? null : videoCodec;
        int start = (defaultMask & 0x10) != 0 ? 0 : startIndex;

        // getValue on the lazy holder creates the items API on first use.
        ItemsApi itemsApi = (ItemsApi) ((MediaServerClient) licenseServerUrl).lazyViews.getValue();
        return itemsApi.getItemsPage(streamSelector, mediaTypes, codecs, codec, start, levels, sortBy);
    }
}
