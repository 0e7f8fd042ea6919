/*
 * Supplies the Android TLS platform hooks. The constructor keeps, in priority order, only the
 * provider adapters that report themselves available, and configureTls and getSelectedProtocol
 * each hand the socket to the first adapter whose matches accepts it. Trust roots come from
 * X509TrustManagerExtensions when it accepts the trust manager, and from the accepted-issuer list
 * otherwise. ECH retry data is read from SSL exceptions on API level 37 and up, and leak tracking
 * uses the platform CloseGuard from API level 30.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.net.ssl.EchConfigList;
import android.os.Build;
import android.os.StrictMode;
import android.util.CloseGuard;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsAdapter extends BasePlatform implements TlsPlatform {
    public static final boolean SUPPORTS_ECH = Build.VERSION.SDK_INT >= 29;
    public Context context;
    public final ArrayList providers;

    public AndroidTlsAdapter() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Providers tied to newer API levels are null below those levels; where present they come
        // first, ahead of the default, Conscrypt and fallback adapters.
        SdkProvider echProvider = sdkInt >= 37 ? new SdkProvider((byte) 1) : null;
        SdkProvider sdkProvider = sdkInt >= 29 ? new SdkProvider((byte) 0) : null;
        DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
        ConscryptProvider conscryptProvider = ConscryptProvider.INSTANCE;
        ArrayList arrayList = new ArrayList();
        Iterator it = CollectionUtils.listOf(new ProviderAdapter[]{echProvider, sdkProvider, new ProviderAdapterWrapper(defaultProvider), new ProviderAdapterWrapper(conscryptProvider), new ProviderAdapterWrapper(ProviderFallbacks.INSTANCE)}).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Availability is checked only here, and the kept list is not changed afterwards.
            if (((ProviderAdapter) next).isAvailable()) {
                arrayList.add(next);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
        AndroidTrustRootIndex androidTrustRootIndex = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // The constructor throws IllegalArgumentException for a trust manager it cannot wrap,
            // which leaves extensions null and takes the fallback below.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            // Not usable with this trust manager; the accepted issuers are indexed instead.
        }
        if (extensions != null) {
            androidTrustRootIndex = new AndroidTrustRootIndex(trustManager, extensions);
        }
        if (androidTrustRootIndex != null) {
            return androidTrustRootIndex;
        }
        // Flags the issuer scan to StrictMode as a slow call before every accepted issuer is read.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // The index works on a copy, not on the array returned by the trust manager.
        X509Certificate[] certificates = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);
        IssuerCertificates issuerCertificates = new IssuerCertificates(certificates);
        return new IssuerTrustRootIndex(issuerCertificates);
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols, ByteString echConfig) throws NoSuchMethodException {
        Object next;
        Iterator it = this.providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((ProviderAdapter) next).matches(socket)) {
                    break;
                }
            }
        }
        ProviderAdapter providerAdapter = (ProviderAdapter) next;
        // When no adapter matches, the socket is left unconfigured and no error is raised.
        if (providerAdapter != null) {
            providerAdapter.configureTls(socket, hostname, protocols, echConfig);
        }
    }

    @Override
    public final EchRetryConfig getEchRetryConfig(SSLException exception) {
        EchRetryConfig echRetryConfig = null;
        // Null unless on API level 37 or later and the exception is an ECH error that carries a
        // public hostname.
        if (Build.VERSION.SDK_INT >= 37 && EchErrors.isEchError(exception)) {
            String publicHostname = EchErrors.extract(exception).getPublicHostname();
            if (publicHostname != null) {
                EchConfigList retryConfigList = EchErrors.extract(exception).getRetryConfigList();
                byte[] byteArray;
                ByteString retryConfig;
                // A missing retry list or byte form still yields a config, with a null retry
                // config.
                if (retryConfigList != null && (byteArray = retryConfigList.toBytes()) != null) {
                    retryConfig = CompositionKeys.byteStringOf(byteArray);
                } else {
                    retryConfig = null;
                }
                String normalized = HostnameUtils.normalize(publicHostname);
                // The hostname is checked in normalized form and rejected if normalization gives
                // null or it matches EXCLUDED or EchRetryConfig.PATTERN, but the config keeps the
                // hostname as received.
                if (normalized != null && !HostnameUtils.EXCLUDED.matches(normalized) && !EchRetryConfig.PATTERN.matches(normalized)) {
                    echRetryConfig = new EchRetryConfig(retryConfig, publicHostname);
                }
            }
        }
        return echRetryConfig;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        Object next;
        Iterator it = this.providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ProviderAdapter) next).matches(socket)) {
                break;
            }
        }
        ProviderAdapter providerAdapter = (ProviderAdapter) next;
        if (providerAdapter != null) {
            return providerAdapter.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override
    public final Object createCloseGuard() {
        // createCloseGuard and warnIfLeaked take the same API-level branch, and from level 30
        // warnIfLeaked casts its argument to CloseGuard, so it must get an object made here.
        if (Build.VERSION.SDK_INT < 30) {
            return super.createCloseGuard();
        }
        CloseGuard closeGuard = new CloseGuard();
        // The string given to open is the close call that a leak warning names.
        closeGuard.open("response.body().close()");
        return closeGuard;
    }

    @Override
    public final void warnIfLeaked(Object closeGuard, String message) {
        if (Build.VERSION.SDK_INT < 30) {
            super.warnIfLeaked(closeGuard, message);
        } else {
            // Throws NullPointerException on a null guard before the cast.
            closeGuard.getClass();
            ((CloseGuard) closeGuard).warnIfOpen();
        }
    }
}
