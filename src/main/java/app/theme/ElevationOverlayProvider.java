/*
 * Computes surface colors tinted by elevation. The Context constructor reads the enabled flag and
 * three colors from theme attributes, plus the screen density; the other constructor takes these
 * values directly. compositeSurfaceOverlay goes through compositeOverlayIfNeeded, which tints only
 * when the provider is enabled and the color matches the stored background ignoring alpha.
 * compositeOverlay blends toward the theme surface color by an elevation-derived fraction, may add
 * a fixed-alpha accent layer, and then restores the input's alpha.
 */
package app.theme;

import app.attrs.AttributeResolver;
import app.colors.ThemeColors;
import com.alpha.book.R;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ElevationOverlayProvider {
  /**
   * 0.051 * 100 = 5.1, which rounds to 5; this is an alpha on the 0 to 255 scale for the accent
   * layer.
   */
  private static final int OVERLAY_ALPHA =
      Math.round(0.051f * 100);

  private final boolean enabled;

  @ColorInt private final int themeSurfaceColor;
  @ColorInt private final int overlayColor;
  @ColorInt private final int backgroundColor;

  private final float displayDensity;

  public ElevationOverlayProvider(@NonNull Context context) {
    this(
        AttributeResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0),
        ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0),
        ThemeColors.resolveColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlayProvider(
      boolean enabled,
      @ColorInt int themeSurfaceColor,
      @ColorInt int overlayColor,
      @ColorInt int backgroundColor,
      float displayDensity) {
    this.enabled = enabled;
    this.themeSurfaceColor = themeSurfaceColor;
    this.overlayColor = overlayColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = displayDensity;
  }

  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    int colorWithOverlay =
        ThemeColors.blend(
            ColorUtils.setAlphaComponent(backgroundColor, 255),
            themeSurfaceColor,
            overlayAlphaFraction);
    // The accent layer is skipped at zero elevation and when the overlay color is fully
    // transparent.
    if (overlayAlphaFraction > 0.0f && overlayColor != Color.TRANSPARENT) {
      int overlayWithAlpha = ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA);
      colorWithOverlay = ThemeColors.composite(colorWithOverlay, overlayWithAlpha);
    }
    return ColorUtils.setAlphaComponent(colorWithOverlay, backgroundAlpha);
  }

  @ColorInt
  public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
    if (!enabled || !isSurfaceColor(backgroundColor)) {
      return backgroundColor;
    }

    return compositeOverlay(backgroundColor, elevation);
  }

  public float calculateOverlayAlpha(float elevation) {
    // A non-positive density or elevation gives no overlay, which also keeps the division below
    // from using zero.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }

    // Logarithmic overlay strength, capped at full opacity.
    float dpi = elevation / displayDensity;
    // Example: elevation 8 at density 2 gives 4; ln(5) is about 1.609, times 4.5 plus 2 is 9.24,
    // so the fraction is 0.0924. The cap at 1 only applies once log1p exceeds about 21.8.
    return Math.min(((float) Math.log1p(dpi) * 4.5f + 2f) / 100f, 1f);
  }

  @ColorInt
  public int compositeSurfaceOverlay(float elevation) {
    return compositeOverlayIfNeeded(backgroundColor, elevation);
  }

  public boolean isEnabled() {
    return enabled;
  }

  private boolean isSurfaceColor(@ColorInt int color) {
    return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
  }
}
