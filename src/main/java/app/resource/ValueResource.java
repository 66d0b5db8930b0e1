/*
 * Wraps one non-null value as a resource that always reports size 1 and has nothing to release
 * when recycled.
 */
package app.resource;

import androidx.annotation.NonNull;

import checks.Preconditions;
import engine.Resource;

public class ValueResource<T> implements Resource<T> {
    protected final T value;

    public ValueResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    @NonNull
    public Class<T> getResourceClass() {
        // The runtime class of the held value, which may be a subclass of T; the cast is
        // unchecked.
        return (Class<T>) this.value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
