/*
 * What CloudSettingsRepository names and the tree holds under other names or nowhere: its settings
 * providers (`providers.all()`) are the graph's namespace handlers (ChannelList.playerSettings,
 * DependencyFactory case 1: PlayerPreferences, then EngineModePrefs' Adapter), read afresh at each
 * use, each showing its namespace, its stored values as text (resolve) and one value written back
 * (buildValue; null removes it); its snapshot is SyncEngine's CloudSnapshot; the shared Json's
 * element calls, the empty map and key set and the one-key set it returns.
 */
package com.tordavex.core.data.cloud

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import unnamed.NamespaceHandler

/** CloudSettingsRepository's `providers`: the handlers the supplier gives (a list; anything else holds none). */
class SettingsHandlers(private val handlers: () -> Any?) {
    fun all(): List<SettingsNamespace> =
        (handlers() as? List<*>).orEmpty().filterIsInstance<NamespaceHandler>().map { SettingsNamespace(it) }
}

/** One namespace handler as CloudSettingsRepository reads it: its values by key, as text. */
class SettingsNamespace(private val handler: NamespaceHandler) {
    val namespace: String get() = handler.namespace

    suspend fun resolve(): Map<String, String> =
        (handler.resolve() as? Map<*, *>).orEmpty().entries.associate { (key, value) -> key.toString() to value.toString() }

    suspend fun buildValue(key: String, value: String?) {
        handler.buildValue(key, value)
    }
}

/** Its EmptyMap.INSTANCE: no entries. */
class NoEntries {
    companion object {
        val INSTANCE: Map<String, JsonElement> = emptyMap()
    }
}

/** Its DefaultPolicy.INSTANCE: no key listed. */
class NoKeys {
    companion object {
        val INSTANCE: Set<String> = emptySet()
    }
}

/** Its Require.singletonSet(key): that key alone. */
object OneKey {
    fun singletonSet(key: String): Set<String> = setOf(key)
}

/** The remembered failed VPN entry is compared with an entry's whole element. */
internal val JsonElement.content: JsonElement get() = this

internal fun <T> Json.encodeToElement(serializer: KSerializer<T>, value: T): JsonElement = encodeToJsonElement(serializer, value)

internal fun <T> Json.decodeFromElement(serializer: KSerializer<T>, element: JsonElement): T = decodeFromJsonElement(serializer, element)
