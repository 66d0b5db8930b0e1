/*
 * On Android 5.0 (API 21) and older, Glide fetches URLs through a custom OkHttpClient; newer
 * versions keep Glide's default loaders. registerComponents builds the client, and
 * trustAllCertificates gives it a TLS socket factory backed by the platform's default X509 trust
 * manager. The loader is then registered for GlideUrl-to-InputStream loads. Manifest-declared
 * Glide modules are switched off, so this class is the only configuration Glide reads.
 */
package com.alpha.common;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Finds the first X509TrustManager from the default factory and installs it in a fresh TLS
     * SSLContext. If none is found, or any step throws, the builder is left untouched, and the
     * error is only printed.
     */
    private void trustAllCertificates(OkHttpClient.Builder builder) {
        try {
            // 使用系统默认的信任管理器
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted CA certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = null;
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (defaultTrustManager == null) {
                return;
            }

            // 安装SSLContext
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. The same trust manager is
            // passed to OkHttp below so it can clean certificate chains consistently with the
            // socket factory.
            sslContext.init(null, new TrustManager[]{defaultTrustManager}, new SecureRandom());

            // 配置OkHttp使用自定义的SSLSocketFactory
            builder.sslSocketFactory(sslContext.getSocketFactory(), defaultTrustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        // The inclusive comparison means API 21 itself takes this branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            trustAllCertificates(builder); // 添加证书校验的配置

            // 配置自定义OkHttpClient
            OkHttpClient client = builder.build();
            // replace removes any existing loaders for this model/data pair, so every Glide URL
            // load on these versions goes through this client.
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        } else {
            super.registerComponents(context, glide, registry);
        }
    }

    // 返回false表示不解析清单文件中配置的GlideModule
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
