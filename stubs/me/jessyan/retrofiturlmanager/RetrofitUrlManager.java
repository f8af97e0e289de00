// Stand-in for me.jessyan:retrofit-url-manager's RetrofitUrlManager (not served by the registries
// here), written from its callers (AppModule, SplashActivity): getInstance, with and putDomain.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Points every request of the clients it is added to at the last domain put here; until one is
 * put, requests keep the base URL Retrofit was built with.
 */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    // The app keeps a single domain, so the one put last is used whatever its name.
    private volatile HttpUrl domain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(rewrite(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        // Name ignored; the library applies it only where a request's Domain-Name header matches.
        domain = HttpUrl.get(domainUrl);
    }

    private Request rewrite(Request request) {
        HttpUrl target = domain;
        if (target == null) return request;
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
