/*
 * Base class for an app-level module: a no-op hook for adjusting the GlideBuilder, with manifest
 * parsing reported as enabled by default.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends LibraryGlideModule {
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {}

  public boolean isManifestParsingEnabled() {
    return true;
  }
}
