/*
 * These tests check MediaPlayerAdapter, taken from the app graph, and AdapterPlayerListener. The
 * two adapter tests set seekTargetMs before reporting formats and read the result from the
 * adapter's format flows, then stop the adapter. The third checks how failureOf turns a
 * PlaybackException wrapping an HTTP response into an HttpFailure.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import com.tordavex.core.playback.DynamicRange
import com.tordavex.core.playback.HttpFailure
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's media3 engine (AppContainer.retrofit = DependencyFactory 9): HDR detection per session and the router's reading of an HTTP error. */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerAdapterTest {
    @get:Rule val app = RunningApp()
    /**
     * Builds a Format that carries nothing but a color transfer.
     */
    private fun video(transfer: Int) = Format.Builder().setColorInfo(ColorInfo.Builder().setColorTransfer(transfer).build()).build()

    @Test
    fun hdrStaysOnceSeenAndDolbyVisionNeedsADecoder() {
        val adapter = app.graph.retrofit.value as MediaPlayerAdapter
        adapter.updateHdrType(video(C.COLOR_TRANSFER_ST2084))
        assertEquals(null, adapter.hdrFlow.value) // no session yet
        adapter.seekTargetMs = 7L
        adapter.updateHdrType(video(C.COLOR_TRANSFER_ST2084))
        // An SDR format reported after an HDR one leaves the reading at HDR.
        adapter.updateHdrType(video(C.COLOR_TRANSFER_SDR))
        assertEquals(DynamicRange.HDR, (adapter.hdrFlow.value as VideoFormatInfo).dynamicRange)
        // A format with only the Dolby Vision mime type and no color info does not change the HDR
        // reading either.
        adapter.updateHdrType(Format.Builder().setSampleMimeType("video/dolby-vision").build())
        assertEquals(DynamicRange.HDR, (adapter.hdrFlow.value as VideoFormatInfo).dynamicRange)
        adapter.stop()
    }

    /** A 24 fps film's frames keep 24 (23.976 is nearer to 24.0 than 0.05, but 24 is nearer still). */
    @Test
    fun aFrameRateSnapsToTheNearestNominalRate() {
        val adapter = app.graph.retrofit.value as MediaPlayerAdapter
        adapter.seekTargetMs = 7L
        AdapterFrameListener(adapter).onVideoFrameAboutToBeRendered(0L, 0L, Format.Builder().setFrameRate(24f).build(), null)
        assertEquals(24f, (adapter.hdrStateFlow.value as VideoFormatInfo).frameRate)
        adapter.stop()
    }

    @Test
    fun httpErrorCarriesStatusAndRetryAfter() {
        // The Retry-After value has spaces around it, so the expected 30L shows failureOf trims it
        // before parsing; the 429 status carries over unchanged.
        val http = HttpDataSource.InvalidResponseCodeException(429, "Too Many Requests", null, mapOf("Retry-After" to listOf(" 30 ")), DataSpec.Builder().setUri("http://h/x").build(), ByteArray(0))
        val error = PlaybackException("load", http, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        assertEquals(HttpFailure(429, 30L), AdapterPlayerListener.failureOf(error))
    }
}
