/*
 * Collects HTTP client settings (timeouts, proxy, socket factories and default headers) and
 * applies them to OkHttp builders. newClientBuilder creates a builder and runs configure on it.
 * buildHeaders turns headerEntries, meaning the defaults optionally edited by a HeaderModifier,
 * into an OkHttp Headers.Builder. shutdownClient is static and tears down an existing client
 * independently of any instance.
 */
package network.http;

import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

public final class HttpClientConfig {

    private final OkHttpClient client;
    private final Map<String, String> defaultHeaders;
    private final long connectTimeout;
    private final long readTimeout;
    private final Proxy proxy;
    private final Authenticator proxyAuthenticator;
    private HeaderModifier headerModifier;
    private final SocketFactory socketFactory;
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;

    public HttpClientConfig(long connectTimeout,
                             Map<String, String> defaultHeaders,
                             HeaderModifier headerModifier,
                             Proxy proxy,
                             Authenticator proxyAuthenticator,
                             SocketFactory socketFactory,
                             long readTimeout,
                             SSLSocketFactory sslSocketFactory,
                             X509TrustManager trustManager) {
        // Zero or negative timeouts fall back to 10_000 ms. For example, 0 or -5 become 10000,
        // while 3000 stays 3000. The same rule applies to readTimeout below.
        this.connectTimeout = connectTimeout > 0 ? connectTimeout : 10_000L;
        // The map is copied, so later edits by the caller do not change these defaults. A null map
        // becomes an empty immutable map.
        this.defaultHeaders = defaultHeaders == null
                ? Collections.emptyMap()
                : new HashMap<>(defaultHeaders);
        this.proxy = proxy;
        this.proxyAuthenticator = proxyAuthenticator;
        this.headerModifier = headerModifier;
        this.client = null;
        this.socketFactory = socketFactory;
        this.readTimeout = readTimeout > 0 ? readTimeout : 10_000L;
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
    }

    // Cancels pending calls and releases the client's threads, connections and cache.
    public static void shutdownClient(OkHttpClient client) {
        Dispatcher dispatcher = client.dispatcher();
        // Pending calls are cancelled before the executor is shut down. After that, the connection
        // pool is emptied and the cache closed last.
        if (dispatcher != null) {
            dispatcher.cancelAll();
            ExecutorService executor = dispatcher.executorService();
            if (executor != null) {
                executor.shutdown();
            }
        }
        ConnectionPool connectionPool = client.connectionPool();
        if (connectionPool != null) {
            connectionPool.evictAll();
        }
        Cache cache = client.cache();
        if (cache != null) {
            // A failure while closing the cache is swallowed, so the cancellation and eviction
            // already done still stand and the method returns normally.
            try {
                cache.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void configure(OkHttpClient.Builder builder) {
        // Keeps at most 5 idle connections, each for up to 5 seconds. This replaces any pool set
        // on the builder before configure is called.
        builder.connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS));
        // The constructor forces both timeouts to be positive, so for instances built here these
        // checks always pass.
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            // The write timeout reuses the read timeout value.
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        // Disables OkHttp's automatic retry after a connection failure.
        builder.retryOnConnectionFailure(false);
        if (socketFactory != null) {
            builder.socketFactory(socketFactory);
        }
        if (sslSocketFactory != null) {
            // The trust manager is passed only together with a non-null SSL socket factory.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        if (proxy != null) {
            builder.proxy(proxy);
            // The proxy authenticator is applied only when a proxy is also set; on its own it is
            // ignored.
            if (proxyAuthenticator != null) {
                builder.proxyAuthenticator(proxyAuthenticator);
            }
        }
    }

    /**
     * Returns the stored defaults without running the header modifier.
     */
    public Iterable<Map.Entry<String, String>> defaultHeaderEntries() {
        return defaultHeaders.entrySet();
    }

    public OkHttpClient getClient() {
        return client;
    }

    // Default headers, passed through the modifier on a copy when one is set.
    public Iterable<Map.Entry<String, String>> headerEntries() {
        if (headerModifier == null) {
            return defaultHeaders.entrySet();
        }
        // The modifier works on a fresh copy, so the stored defaults stay untouched. The modifier
        // runs again on every call.
        Map<String, String> headerMap = new HashMap<>(defaultHeaders);
        headerModifier.modifyHeaders(headerMap);
        return headerMap.entrySet();
    }

    public Headers.Builder buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerEntries()) {
            // Headers.Builder.add validates the name and value, so an invalid or null entry from
            // the defaults or the modifier makes it throw.
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * Each call returns a new builder, so settings added by one caller do not reach another.
     */
    public OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configure(builder);
        return builder;
    }
}
