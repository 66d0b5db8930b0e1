/*
 * A shared no-op transformation: one instance serves every type parameter through an unchecked
 * cast, and any requested width and height are ignored.
 */
package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import engine.Resource;
import transform.Transformation;

public final class EmptyResourceTransformation<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new EmptyResourceTransformation();

    private EmptyResourceTransformation() {
    }

    @NonNull
    public static <T> EmptyResourceTransformation<T> getInstance() {
        return (EmptyResourceTransformation<T>) (EmptyResourceTransformation) INSTANCE;
    }

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to it.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    // Returns the resource unchanged.
    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
