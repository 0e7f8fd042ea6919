/*
 * One release the update feed offers this install: its version name and code, the APK's url, size
 * in bytes and sha256 (lower-case hex), and whether it is forced (this install is below the feed's
 * minimum version code).
 */
package unnamed

data class UpdateInfo(
    @JvmField val version: String,
    @JvmField val versionCode: Int,
    @JvmField val url: String,
    @JvmField val sizeBytes: Long,
    @JvmField val sha256: String,
    @JvmField val forced: Boolean,
)
