/*
 * CloudSettingsRepository's own names in this package: the profile map its pin-scoped keys
 * ("pin:<profile>|<rest>") go through in each direction, its snapshot (SyncEngine's CloudSnapshot:
 * entries and live keys) and its JSON element wrapper (the element itself).
 */
package unnamed

import com.tordavex.core.data.cloud.CloudSnapshot
import kotlinx.serialization.json.JsonElement

/**
 * The profiles a pin-scoped setting key may name, sending (outgoing) and applying (incoming). A
 * profile travels under its own key, so each map holds the key of every profile on this install;
 * a key naming a profile not here yet is not applied (and replayed once it arrives).
 */
class PinMapping(val outgoing: Map<String, String>, val incoming: Map<String, String>)

typealias SettingsSnapshot = CloudSnapshot

object JsonEntries {
    fun from(element: JsonElement): JsonElement = element
}
