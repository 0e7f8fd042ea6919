/*
 * What AccountQueries' lookups name and the tree holds nowhere: a source as the media-server lookup
 * lists it (MediaSourceRows over the source table: its id, its kind and whether its account is
 * disabled), and the device's location (DeviceLocator over the orchestrator's region provider, a
 * GeoLocation whose country code the station edition lookup reads as Canada or else the US).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

/** One source: its id, its kind and whether its account is disabled (the panel's account status says "Disabled"). */
class MediaSourceRow(@JvmField val id: String, @JvmField val type: ServerType?, @JvmField val disabled: Boolean)

/** The sources of the source table in list order (priority, creation time). */
class MediaSourceRows(private val database: VersoDatabase) {
    suspend fun getAll(): List<MediaSourceRow> = database.readOn { c ->
        c.prepare("SELECT id, type, account_status FROM source ORDER BY priority, created_at").use { s ->
            buildList {
                while (s.step()) {
                    val type = ServerType.entries.firstOrNull { it.name == s.getText(1) }
                    val status = if (s.isNull(2)) null else s.getText(2)
                    add(MediaSourceRow(s.getText(0), type, status.equals("disabled", ignoreCase = true)))
                }
            }
        }
    }
}

/** Where the device is: a country code. */
class GeoLocation(@JvmField val code: String) {
    companion object {
        /** The codes that place the device in Canada. */
        @JvmField val canadaCodes: Set<String> = setOf("CA")
    }
}

/** The device's location from its region provider (the time zone's region, else the locale's); none when it gives no code. */
class DeviceLocator(private val region: () -> Any?) {
    suspend fun locate(): GeoLocation? = (region() as? String)?.takeIf { it.isNotEmpty() }?.let { GeoLocation(it.uppercase()) }
}
