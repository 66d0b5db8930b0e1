/*
 * Builds and caches one Retrofit service for the betting API, backed by OkHttp. On first use,
 * getService or getServiceForContext picks a base URL from the flavor resource, a device check,
 * stored preferences and a default resource. setService then builds a client whose calls pass
 * through EncryptionInterceptor and whose JSON is handled by this package's GsonConverterFactory.
 * A static value from AesUtils.generateKey() is also held here, and the interceptor reads it
 * through getBaseUrl to encrypt and decrypt bodies.
 */
package com.alpha.origin.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alpha.book.R;

import app.base.ActivityHolder;
import app.base.PrefKeys;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import app.util.AesUtils;
import app.util.DeviceUtils2;

public class ApiClient {
    private static ApiClient instance;
    private static String baseUrl;
    private BettingApiService service;

    /**
     * Lazy singleton; synchronized so concurrent first callers share one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();

        return instance;
    }

    /**
     * Despite the name, this installs the platform's default X509 trust manager, taken from a
     * TrustManagerFactory initialised with a null KeyStore, and the default HTTPS hostname
     * verifier, so certificates are still checked; if no X509 manager is found or any step throws,
     * the builder is left as it was.
     */
    public static void trustAllCertificates(OkHttpClient.Builder clientBuilder) {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }

            if (trustManager == null)
                return;

            SSLContext sslContext = SSLContext.getInstance("TLS");

            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            clientBuilder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Fills the static field from AesUtils.generateKey() on the first call, or whenever it is
     * empty, and returns the same value afterwards; EncryptionInterceptor passes it as the first
     * argument to encryptAes and decryptAes, so both directions use one value per process.
     */
    public String getBaseUrl() {
        if (TextUtils.isEmpty(ApiClient.baseUrl)) {
            ApiClient.baseUrl = AesUtils.generateKey();
        }

        return ApiClient.baseUrl;
    }

    /**
     * The service is built only once; later calls return the cached one even if the preference or
     * activity changes, and setService is the way to replace it.
     */
    public BettingApiService getService() {

        if (service == null) {
            String bUrl = "";

            // With no current activity, bUrl stays empty and is passed to setService as is.
            if (ActivityHolder.getInstance().getActivity() != null) {
                // For a flavor resource containing "yanli", a device for which DeviceUtils2.isVg
                // is true gets the staging host and others get the default URL resource; other
                // flavors use the URL stored in preferences.
                if (ActivityHolder.getInstance().getActivity().getString(R.string.flavorRes).contains("yanli")) {
                    if (DeviceUtils2.isVg(ActivityHolder.getInstance().getActivity()))
                        bUrl = "https://backend.staging.example:5869";
                    else
                        bUrl = ActivityHolder.getInstance().getActivity().getString(R.string.defaultUrlRes);
                } else
                    bUrl = PrefKeys.baseUrl.load(ActivityHolder.getInstance().getActivity());

                // A non-empty URL that HttpUrl cannot parse becomes empty; only an empty first
                // choice falls back, to the staging host or the default resource for "yanli"
                // flavors and to the default resource otherwise.
                if (!TextUtils.isEmpty(bUrl)) {
                    if (null == HttpUrl.parse(bUrl))
                        bUrl = "";
                } else {
                    bUrl = ActivityHolder.getInstance().getActivity().getString(R.string.flavorRes).contains("yanli") ? (DeviceUtils2.isVg(ActivityHolder.getInstance().getActivity()) ? "https://backend.staging.example:5869" : ActivityHolder.getInstance().getActivity().getString(R.string.defaultUrlRes)) : ActivityHolder.getInstance().getActivity().getString(R.string.defaultUrlRes);
                }
            }

            setService(bUrl);
        }

        return service;
    }


    /**
     * Same choice as getService but taken from the given context, so it works before any activity
     * is held; it fills and returns the same cached service field.
     */
    public BettingApiService getServiceForContext(Context context) {

        if (service == null) {
            String bUrl = "";

            if (context.getString(R.string.flavorRes).contains("yanli")) {
                if (DeviceUtils2.isVg(context))
                    bUrl = "https://backend.staging.example:5869";
                else
                    bUrl = context.getString(R.string.defaultUrlRes);
            } else
                bUrl = PrefKeys.baseUrl.load(context);

            if (!TextUtils.isEmpty(bUrl)) {
                if (null == HttpUrl.parse(bUrl))
                    bUrl = "";
            } else {
                bUrl = context.getString(R.string.flavorRes).contains("yanli") ? (DeviceUtils2.isVg(context) ? "https://backend.staging.example:5869" : context.getString(R.string.defaultUrlRes)) : context.getString(R.string.defaultUrlRes);
            }

            setService(bUrl);
        }

        return service;
    }

    /**
     * Only rebuilds the service for the given URL; the static value returned by getBaseUrl is not
     * changed.
     */
    public void setBaseUrl(String baseUrl) {
        setService(baseUrl);
    }

    /**
     * Each call builds a fresh OkHttpClient and replaces the service, so references taken earlier
     * keep their old client.
     */
    public void setService(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Every call through this client passes the interceptor, which encrypts marked requests
        // and unwraps the response envelope before the converter sees it.
        builder.addInterceptor(new EncryptionInterceptor());

        // API levels up to Lollipop get the explicit TLS context and hostname verifier set in
        // trustAllCertificates.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
            trustAllCertificates(builder);

        // Set 20-second timeouts
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        // The GsonConverterFactory here is the one in this package, so responses go through
        // CustomerResponseBodyConverter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new com.google.gson.GsonBuilder().create()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .client(builder.build())
                .build();

        service = retrofit.create(BettingApiService.class);
    }
}
