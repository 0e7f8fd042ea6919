/*
 * Answers a proxy authentication challenge by adding a Basic Proxy-Authorization header built from
 * the current account's proxy password. It returns null when the account has no proxy credentials,
 * or when the request already carried that header, so the same request is never answered twice.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okio.ByteString;

public final class ProxyAuthenticator implements Authenticator {

    public final Object value;

    public ProxyAuthenticator(Object channel) {
        value = channel;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        ConfigRegistry registry = (ConfigRegistry) value;
        Request request = response.request();
        AccountService account = (AccountService) registry.provider.get();
        Credentials currentCredentials = account != null ? account.credentials : null;
        // A missing account or missing credentials fall back to NoProxyCredentials.INSTANCE.
        if (currentCredentials == null) {
            currentCredentials = NoProxyCredentials.INSTANCE;
        }
        ProxyCredentials proxyCredentials = currentCredentials instanceof ProxyCredentials ? (ProxyCredentials) currentCredentials : null;
        if (proxyCredentials == null) {
            return null;
        }
        ProxySettings settings = proxyCredentials.settings;
        if (request.headers().get("Proxy-Authorization") != null) {
            return null;
        }
        Request.Builder builder = request.newBuilder();
        String password = settings.password;
        Charset charset = CharsetHolder.authCharset;
        String userAndPassword = "proxyuser:".concat(password);
        // Basic scheme: the user:password string is encoded with authCharset and then
        // Base64-encoded.
        builder.header("Proxy-Authorization", "Basic ".concat(new ByteString(Objects.requireNonNull(userAndPassword.getBytes(charset))).base64()));
        return builder.build();
    }

}
