/*
 * A stand-in for the native mpv library (libverso_mpv) that MpvNative binds to, for tests and
 * local runs on the JVM only; it is not part of the app. It is a Robolectric shadow of MpvNative:
 * with @Config(shadows = [FakeMpv::class]) every native method of MpvNative runs here instead, and
 * Robolectric turns the library load into a no-op, so the mpv engine (MpvPlayer) runs unchanged
 * against it.
 *
 * What it does: each handle is a fake player with its properties and an event queue that
 * nativeWaitEvent drains. Loading a file queues start-file; a "verso://<id>" URL is then read to
 * its end through MpvNative's stream callbacks (streamOpen/streamRead/streamClose, i.e. the app's
 * own HTTP client), an http(s) URL is read by the stand-in itself (as mpv's own network reader
 * does), and a failed open ends the file with error -13 (loading failed). A file that
 * opened reports file-loaded, a fixed track list (one HEVC video, one E-AC-3 Atmos audio, one
 * forced SubRip subtitle), a 1920x1080 picture and playback-restart. "stop" ends the file and
 * goes idle; "seek" restarts playback.
 */
package stubs.mpv

import android.view.Surface
import com.tordavex.android.player_mpv.MpvEvent
import com.tordavex.android.player_mpv.MpvNative
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

@Implements(MpvNative::class)
class FakeMpv {
    class Player {
        val properties = ConcurrentHashMap<String, String>()
        val events = LinkedBlockingQueue<MpvEvent>()
        var entry = 0L
        val commands = mutableListOf<List<String>>()
    }

    companion object {
        const val TRACKS = """[{"id":1,"type":"video","selected":true,"codec":"hevc"},""" +
            """{"id":1,"type":"audio","lang":"eng","codec":"eac3","demux-channel-count":6,"codec-profile":"Dolby Atmos","selected":true,"default":true},""" +
            """{"id":1,"type":"sub","lang":"fra","codec":"subrip","forced":true}]"""

        private val nextHandle = AtomicLong()
        @JvmField val players = ConcurrentHashMap<Long, Player>()

        private fun event(id: Int, value: Long = 0, reason: Int = 0, error: Int = 0) = MpvEvent(id, value, reason, error, null, 0, 0.0, null)
        private fun change(name: String, format: Int, long: Long = 0, string: String? = null) = MpvEvent(22, long, 0, 0, name, format, 0.0, string)

        @JvmStatic @Implementation fun nativeCreate(): Long = nextHandle.incrementAndGet().also { players[it] = Player() }
        @JvmStatic @Implementation fun nativeDestroy(handle: Long) { players.remove(handle) }
        @JvmStatic @Implementation fun nativeInitialize(handle: Long): Int = 0
        @JvmStatic @Implementation fun nativeAddProtocol(handle: Long, protocol: String): Int = 0
        @JvmStatic @Implementation fun nativeObserve(handle: Long, name: String, format: Int, replyId: Long): Int = 0
        @JvmStatic @Implementation fun nativeAttachSurface(handle: Long, surface: Surface?): Int = 0
        @JvmStatic @Implementation fun nativeDetachSurface(handle: Long): Int = 0
        @JvmStatic @Implementation fun nativeWakeup(handle: Long) {}
        @JvmStatic @Implementation fun nativeSetOption(handle: Long, name: String, value: String): Int = nativeSetProperty(handle, name, value)
        @JvmStatic @Implementation fun nativeSetProperty(handle: Long, name: String, value: String): Int {
            players[handle]?.properties?.put(name, value)
            return 0
        }
        @JvmStatic @Implementation fun nativeGetProperty(handle: Long, name: String): String? = players[handle]?.properties?.get(name)

        @JvmStatic @Implementation fun nativeWaitEvent(handle: Long, timeout: Double): MpvEvent? =
            players[handle]?.events?.poll(50, TimeUnit.MILLISECONDS)

        @JvmStatic @Implementation fun nativeCommand(handle: Long, args: Array<String>): Int {
            val player = players[handle] ?: return -1
            synchronized(player) { player.commands += args.toList() }
            when (args[0]) {
                "stop" -> { player.events += event(7, player.entry, reason = 2); player.events += event(11) }
                "seek" -> player.events += event(21)
            }
            return 0
        }

        @JvmStatic @Implementation fun nativeLoadFile(handle: Long, url: String): Long {
            val player = players[handle] ?: return -1
            val entry = ++player.entry
            player.events += event(6, entry)
            // The file is read on its own thread, as mpv's demuxer does.
            Thread {
                if (url.startsWith("verso://")) {
                    val id = MpvNative.streamOpen(url)
                    if (id < 0) {
                        player.events += event(7, entry, reason = 4, error = -13)
                        return@Thread
                    }
                    val buffer = ByteArray(8192)
                    while (MpvNative.streamRead(id, buffer, buffer.size) > 0) {}
                    MpvNative.streamClose(id)
                } else if (url.startsWith("http")) {
                    val read = runCatching { java.net.URL(url).openStream().use { it.readBytes() } }
                    if (read.isFailure) {
                        player.events += event(7, entry, reason = 4, error = -13)
                        return@Thread
                    }
                }
                player.properties["video-params/w"] = "1920"
                player.events += event(8)
                player.events += change("track-list", 1, string = TRACKS)
                player.events += change("video-params/dw", 4, long = 1920)
                player.events += change("video-params/dh", 4, long = 1080)
                player.events += event(21)
            }.start()
            return entry
        }
    }
}
