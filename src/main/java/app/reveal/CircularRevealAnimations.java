/*
 * Builds an animator that moves a widget's own reveal state and the platform circular reveal clip
 * side by side, and a listener that reports start and end back to the widget.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/** Utility class for creating reveal animators given a {@link CircularRevealWidget}. */
public final class CircularRevealAnimations {

  @NonNull
  public static Animator createRevealAnimator(
      @NonNull CircularRevealWidget view, float cx, float cy, float radius) {

    // Given only an end value, the animator reads its start from the property when it starts.
    ObjectAnimator revealAnimator =
        ObjectAnimator.ofObject(
            view,
            CircularRevealWidget.RevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.RevealEvaluator.EVALUATOR,
            new CircularRevealWidget.RevealInfo(cx, cy, radius));

    CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();

    // The current radius is the clip's start radius, so a widget with no RevealInfo fails here.
    if (revealInfo == null) {
      throw new IllegalStateException(
          "Caller must set a non-null RevealInfo before calling this.");
    }

    // The widget must be a View for this cast; the center is truncated, so cx 10.7 becomes pixel
    // 10.
    Animator revealCircularReveal =
        ViewAnimationUtils.createCircularReveal(
            (View) view,
            (int) cx,
            (int) cy,
            revealInfo.radius,
            radius);

    // The listener from createRevealListener is not attached here, so callers add it to the
    // returned set.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        revealAnimator,
        revealCircularReveal);
    return animatorSet;
  }

  @NonNull
  public static Animator.AnimatorListener createRevealListener(
      @NonNull final CircularRevealWidget reveal) {
    return new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        reveal.notifyRevealStarted();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        reveal.notifyRevealEnded();
      }
    };
  }
}
