/*
 * The two forms a phone sends to the companion, checked before anything is stored. A guide is an
 * http(s) address with a host and an optional name. A provider is "m3u" (playlist address) or
 * "xtream" (panel address, user name and password), with an optional name. parse answers null for
 * anything else: a missing or unknown type, a blank required field, an address that is not http(s).
 */
package unnamed

import java.net.URI

enum class FormKind { PROVIDER, GUIDE }

sealed class FormPayload {
    companion object {
        fun parse(kind: FormKind, body: Map<String, Any?>): FormPayload? {
            fun text(key: String) = (body[key] as? String)?.trim() ?: ""
            return when (kind) {
                FormKind.GUIDE -> {
                    val url = text("url")
                    if (hostOf(url) == null) null else GuideForm(url, text("name"))
                }
                FormKind.PROVIDER -> {
                    val type = when (text("type").lowercase()) {
                        "m3u" -> ServerType.M3U
                        "xtream" -> ServerType.XTREAM
                        else -> return null
                    }
                    val server = text("server")
                    if (hostOf(server) == null) return null
                    val username = text("username")
                    val password = body["password"] as? String ?: ""
                    if (type == ServerType.XTREAM && (username.isEmpty() || password.isEmpty())) return null
                    ProviderForm(type, text("name"), server,
                        username.takeIf { type == ServerType.XTREAM }, password.takeIf { type == ServerType.XTREAM })
                }
            }
        }

        /** The host of an http or https address, or null when the text is not one. */
        fun hostOf(url: String): String? = runCatching {
            val uri = URI(url)
            if (uri.scheme?.lowercase() in setOf("http", "https")) uri.host?.takeIf { it.isNotEmpty() } else null
        }.getOrNull()
    }
}

class GuideForm(val url: String, val name: String) : FormPayload()

class ProviderForm(
    val type: ServerType,
    val name: String,
    val server: String,
    val username: String?,
    val password: String?,
) : FormPayload()
