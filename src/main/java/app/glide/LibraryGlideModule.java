/*
 * Base module whose default component-registration hook does nothing; subclasses override it to
 * add registry entries.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class LibraryGlideModule {
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {}
}
