/*
 * Pulls a lowercased host out of a URL string. After the scheme-separator step, the authority is
 * cut before '/', then '?', then '#', and user info up to the last '@' is dropped. The host is the
 * text inside brackets for bracketed literals, or else the text before ':'. Empty input or an
 * empty host yields null.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class UrlHostParser {

    public static String extractHost(String urlPath) {
        Objects.requireNonNull(urlPath);
        String withoutScheme = urlPath.indexOf("://") >= 0 ? urlPath.substring(urlPath.indexOf("://") + 3) : urlPath;
        if (withoutScheme.length() == 0) {
            return null;
        }
        String authority = StringOps.substringBefore('#', StringOps.substringBefore('?', StringOps.substringBefore('/', withoutScheme)));
        String hostPort = StringOps.substringAfterLast('@', authority, authority);
        String host = StringChecks.startsWith(hostPort, "[", false) ? StringOps.removePrefix(StringOps.substringBefore(']', hostPort), "[") : StringOps.substringBefore(':', hostPort);
        Objects.requireNonNull(host);
        String normalized = host.toLowerCase(Locale.ROOT);
        Objects.requireNonNull(normalized);
        if (normalized.length() == 0) {
            return null;
        }
        return normalized;
    }
}
