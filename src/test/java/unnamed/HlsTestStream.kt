/*
 * Test media: an HLS live or VOD playlist of MPEG transport stream segments carrying MPEG-2 video (one tiny
 * picture per PES packet), written into a panel stand-in's data folder, and the device's video
 * decoder for it (Robolectric's MediaCodec shadow, passing buffers through) plus a display surface.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.Surface
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.ByteArrayOutputStream
import java.io.File

object HlsTestStream {
    private const val VIDEO_PID = 0x100
    private const val PMT_PID = 0x1000

    /** Writes [name].m3u8 and its [segments] two-second segments into [dir]; a [vod] playlist is complete. */
    fun write(dir: File, name: String, segments: Int = 4, vod: Boolean = false) {
        dir.mkdirs()
        val playlist = StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n")
        for (s in 0 until segments) {
            File(dir, "${name}_$s.ts").writeBytes(segment(s))
            playlist.append("#EXTINF:2.0,\n${name}_$s.ts\n")
        }
        if (vod) playlist.append("#EXT-X-ENDLIST\n")
        File(dir, "$name.m3u8").writeText(playlist.toString())
    }

    /** The device's MPEG-2 video decoder and a surface to draw on. */
    fun installDecoder(): Surface {
        val name = "device.mpeg2.decoder"
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/mpeg2") }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        MediaCodecUtil.clearDecoderInfoCache()
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(65_536, 65_536) { input, output -> output.put(input) })
        return Surface(SurfaceTexture(1))
    }

    private fun segment(index: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var cc = 0
        out.write(packet(0, true, 0, section(0x00, byteArrayOf(0, 1, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte()))))
        out.write(packet(PMT_PID, true, 0, section(0x02, byteArrayOf((0xE0 or (VIDEO_PID shr 8)).toByte(), VIDEO_PID.toByte(), 0xF0.toByte(), 0,
            0x02, (0xE0 or (VIDEO_PID shr 8)).toByte(), VIDEO_PID.toByte(), 0xF0.toByte(), 0))))
        for (f in 0 until 50) {
            val pts = 900_000L + (index * 50L + f) * 3600L
            val es = ByteArrayOutputStream()
            // Sequence header (320x240, 4:3, 25 fps), group of pictures, I-picture header, one slice.
            es.write(byteArrayOf(0, 0, 1, 0xB3.toByte(), 0x14, 0x00, 0xF0.toByte(), 0x23, 0xFF.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0x18))
            es.write(byteArrayOf(0, 0, 1, 0xB8.toByte(), 0x00, 0x08, 0x00, 0x00))
            es.write(byteArrayOf(0, 0, 1, 0x00, 0x00, 0x0F, 0xFF.toByte(), 0xF8.toByte()))
            es.write(byteArrayOf(0, 0, 1, 0x01, 0x12, 0x34, 0x56, 0x78))
            val pes = byteArrayOf(0, 0, 1, 0xE0.toByte(), 0, 0, 0x80.toByte(), 0x80.toByte(), 5,
                (0x21 or ((pts shr 29) and 0x0E).toInt()).toByte(), (pts shr 22).toByte(), (((pts shr 14) and 0xFE) or 1).toByte(),
                (pts shr 7).toByte(), (((pts shl 1) and 0xFE) or 1).toByte()) + es.toByteArray()
            out.write(packet(VIDEO_PID, true, cc, pes))
            cc = (cc + 1) and 0xF
        }
        return out.toByteArray()
    }

    /** A PSI section (PAT when [tableId] is 0, else PMT of program 1) with its CRC. */
    private fun section(tableId: Int, body: ByteArray): ByteArray {
        val head = if (tableId == 0) byteArrayOf(0, 1, 0xC1.toByte(), 0, 0) else byteArrayOf(0, 1, 0xC1.toByte(), 0, 0)
        val len = head.size + body.size + 4
        val s = byteArrayOf(tableId.toByte(), (0xB0 or (len shr 8)).toByte(), len.toByte()) + head + body
        val crc = crc32(s)
        return byteArrayOf(0) + s + byteArrayOf((crc shr 24).toByte(), (crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
    }

    private fun crc32(data: ByteArray): Int {
        var crc = -1
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return crc
    }

    /** One 188-byte packet; a short payload is padded with adaptation-field stuffing. */
    private fun packet(pid: Int, start: Boolean, cc: Int, payload: ByteArray): ByteArray {
        require(payload.size <= 184)
        val p = ByteArray(188) { 0xFF.toByte() }
        p[0] = 0x47; p[1] = ((if (start) 0x40 else 0) or (pid shr 8)).toByte(); p[2] = pid.toByte()
        val stuffing = 184 - payload.size
        if (stuffing == 0) {
            p[3] = (0x10 or cc).toByte()
        } else {
            p[3] = (0x30 or cc).toByte()
            p[4] = (stuffing - 1).toByte()
            if (stuffing > 1) p[5] = 0
        }
        payload.copyInto(p, 4 + stuffing)
        return p
    }
}
