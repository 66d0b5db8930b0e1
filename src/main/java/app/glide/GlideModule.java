/*
 * Deprecated interface that pairs both hooks: one adjusts the GlideBuilder before setup, the other
 * registers components on the Glide registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

  void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
