/*
 * The tunnel's local proxy credentials as ProxyAuthenticator reads them from the VPN's account
 * service (AccountService.credentials): ProxyCredentials while a tunnel is up (the proxy port the
 * tunnel library opened and its token, the password of user "proxyuser"), NoProxyCredentials
 * otherwise. CharsetHolder.authCharset encodes the Basic header (ISO-8859-1, as okhttp's
 * Credentials.basic does).
 */
package unnamed

import java.nio.charset.Charset

sealed interface Credentials

object NoProxyCredentials : Credentials

class ProxyCredentials(@JvmField val settings: ProxySettings) : Credentials

class ProxySettings(@JvmField val port: Int, @JvmField val password: String)

object CharsetHolder {
    @JvmField val authCharset: Charset = Charsets.ISO_8859_1
}
