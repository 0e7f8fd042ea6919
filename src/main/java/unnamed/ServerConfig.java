/*
 * Turns a user-entered server address into a base URL of scheme and host, once, at construction.
 * It then builds player_api.php request URLs from that base and the stored credentials.
 */
package unnamed;

import kotlin.Pair;

public final class ServerConfig {
    public static final ServerConfigCompanion Companion = new ServerConfigCompanion();

    public final String baseUrl;
    public final String username;
    public final String password;

    public ServerConfig(String serverUrl, String username, String password) {
        this.username = username;
        this.password = password;
        // Normalise to scheme://host[:port], dropping any trailing path
        String url = StringUtils.trimEnd(StringUtils.trim(serverUrl).toString(), '/');
        if (!StringMatcher.startsWith(url, "http://", true) && !StringMatcher.startsWith(url, "https://", true)) {
            url = "http://" + url;
        }
        int schemEnd = StringUtils.indexOf(url, "://", 0, false, 6);
        int pathStart = StringUtils.indexOfChar(url, '/', schemEnd + 3, 4);
        this.baseUrl = pathStart > 0 ? url.substring(0, pathStart) : url;
    }

    /**
     * Parameters go in a fixed order: username, password, action only when it is non-null, then
     * the extras as given. Every key and value is URL-encoded, and a pair whose parts are not
     * Strings throws ClassCastException.
     */
    public final String buildApiUrl(String action, Pair... extraParams) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("/player_api.php?username=");
        sb.append(CharsetDecoder2.urlEncode(username));
        sb.append("&password=");
        sb.append(CharsetDecoder2.urlEncode(password));
        if (action != null) {
            sb.append("&action=").append(CharsetDecoder2.urlEncode(action));
        }
        for (Pair param : extraParams) {
            String key = (String) param.getFirst();
            String value = (String) param.getSecond();
            sb.append('&').append(CharsetDecoder2.urlEncode(key)).append('=').append(CharsetDecoder2.urlEncode(value));
        }
        return sb.toString();
    }
}
