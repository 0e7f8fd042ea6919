/*
 * Encodes one user name or password for an Xtream-codes URL (StreamUrlResolver's timeshift, live,
 * series and movie paths; RefreshRepository's xmltv.php query): UTF-8 form encoding, as
 * SourceSync encodes the same credentials for player_api.php.
 */
package unnamed

import java.net.URLEncoder

object UrlEncoder {
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
