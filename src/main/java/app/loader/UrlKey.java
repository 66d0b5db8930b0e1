/*
 * Identifies a URL together with its headers, built from either a URL or a non-empty string.
 * equals and hashCode use the raw string and the headers, but the digest uses only the string
 * bytes. Two keys that differ only in headers are therefore unequal yet share a digest. The
 * encoded string, the URL object, the digest bytes and the hash are each derived on first use and
 * cached.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

import app.common.Preconditions;
import app.load.Key;

public class UrlKey implements Key {
    @Nullable
    private final URL url;
    @Nullable
    private final String stringUrl;
    private final Headers headers;
    @Nullable
    private String cachedStringUrl;
    @Nullable
    private URL cachedUrl;
    @Nullable
    private volatile byte[] cacheKeyBytes;
    /**
     * A value of 0 means the hash is not computed yet. A real hash of 0 is just recomputed on each
     * call, with the same result.
     */
    private int hashCode;

    public UrlKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    public UrlKey(String url) {
        this(url, Headers.DEFAULT);
    }

    public UrlKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public UrlKey(String url, Headers headers) {
        this.url = null;
        // After construction exactly one of url and stringUrl is non-null, and getStringUrl uses
        // whichever is set.
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private byte[] getCacheKeyBytes() {
        if (cacheKeyBytes == null) {
            // If two threads race here, both derive the same bytes from the same string, so either
            // write leaves equal content.
            cacheKeyBytes = getStringUrl().getBytes(CHARSET);
        }

        return cacheKeyBytes;
    }

    private String computeEncodedUrl() {
        if (TextUtils.isEmpty(cachedStringUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(url).toString();
            }
            // Characters in the allow list are kept and all others are percent-encoded. For
            // example, a space becomes %20, while an existing % is kept, so already-encoded text
            // is not encoded twice.
            cachedStringUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return cachedStringUrl;
    }

    private URL buildUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            // Parses the encoded form. If parsing throws, cachedUrl stays null and the next call
            // tries again.
            cachedUrl = new URL(computeEncodedUrl());
        }
        return cachedUrl;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    public String getStringUrl() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlKey) {
            UrlKey other = (UrlKey) o;
            // Compares the unencoded strings, so "a b" and "a%20b" are different keys even though
            // both encode to "a%20b".
            return getStringUrl().equals(other.getStringUrl()) && headers.equals(other.headers);
        }
        return false;
    }

    public String getCacheKey() {
        return computeEncodedUrl();
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = getStringUrl().hashCode();
            hashCode = 31 * hashCode + headers.hashCode();
        }
        return hashCode;
    }

    public URL toUrl() throws MalformedURLException {
        return buildUrl();
    }

    @Override
    public String toString() {
        return getStringUrl();
    }
}
