/*
 * A FrameLayout that declares the CircularRevealWidget contract, while drawing and opacity come
 * straight from FrameLayout.
 */
package app.reveal;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {

  protected CircularRevealFrameLayout() {
    super(null);
  }

  /**
   * Draws exactly as FrameLayout does, with no reveal clip or scrim added on top.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  public void draw(@NonNull Canvas canvas) {
      super.draw(canvas);
  }

  /**
   * Reports whatever opacity FrameLayout computes, with no adjustment for a reveal in progress.
   */
  @Override
  public boolean isOpaque() {
    return super.isOpaque();
  }

  @Override
  public void notifyRevealStarted() {
    throw null;
  }

  @Override
  public void notifyRevealEnded() {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(@ColorInt int color) {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Nullable
  @Override
  public CircularRevealWidget.RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
    throw null;
  }


  @Nullable
  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

}
