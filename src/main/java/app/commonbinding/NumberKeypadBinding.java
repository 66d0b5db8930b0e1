/*
 * Holds a typed reference to each required child of an inflated layout whose root must be a
 * ConstraintLayout, so screen code can reach those views as fields instead of searching for them.
 * inflate creates the hierarchy from a layout resource and passes its new root to bind. bind can
 * also be called directly on a view inflated elsewhere. bind looks up each child by id in a fixed
 * sequence and builds the binding only after every lookup succeeds; the first id it cannot find is
 * reported by resource name in a NullPointerException. Once constructed, the object never changes
 * which views it points to.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Instances come only from bind, so each public field refers to a view that was found under the
 * root when bind ran. The fields are final and are not refreshed if views are later added to or
 * removed from the hierarchy.
 */
public final class NumberKeypadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract asks. It is the
   * exact view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final ConstraintLayout keypadLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView digitOneText;

  @NonNull
  public final TextView digitTwoText;

  @NonNull
  public final TextView digitThreeText;

  @NonNull
  public final TextView digitFourText;

  @NonNull
  public final TextView digitFiveText;

  @NonNull
  public final TextView digitSixText;

  @NonNull
  public final TextView digitSevenText;

  @NonNull
  public final TextView digitEightText;

  @NonNull
  public final TextView digitNineText;

  @NonNull
  public final TextView digitZeroText;

  @NonNull
  public final TextView letterAText;

  @NonNull
  public final TextView letterBText;

  @NonNull
  public final TextView letterCText;

  @NonNull
  public final TextView letterDText;

  @NonNull
  public final TextView letterEText;

  @NonNull
  public final TextView letterFText;

  @NonNull
  public final TextView letterGText;

  @NonNull
  public final TextView letterHText;

  @NonNull
  public final TextView letterIText;

  @NonNull
  public final TextView letterJText;

  @NonNull
  public final TextView letterKText;

  /**
   * Private so that no binding can exist with a missing view. It only stores references and does
   * no checks of its own; it relies on bind having already rejected every null.
   */
  private NumberKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton,
      @NonNull ConstraintLayout keypadLayout, @NonNull TextView titleText,
      @NonNull TextView digitOneText, @NonNull TextView digitTwoText,
      @NonNull TextView digitThreeText, @NonNull TextView digitFourText,
      @NonNull TextView digitFiveText, @NonNull TextView digitSixText,
      @NonNull TextView digitSevenText, @NonNull TextView digitEightText,
      @NonNull TextView digitNineText, @NonNull TextView digitZeroText, @NonNull TextView letterAText,
      @NonNull TextView letterBText, @NonNull TextView letterCText, @NonNull TextView letterDText,
      @NonNull TextView letterEText, @NonNull TextView letterFText, @NonNull TextView letterGText,
      @NonNull TextView letterHText, @NonNull TextView letterIText, @NonNull TextView letterJText,
      @NonNull TextView letterKText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.keypadLayout = keypadLayout;
    this.titleText = titleText;
    this.digitOneText = digitOneText;
    this.digitTwoText = digitTwoText;
    this.digitThreeText = digitThreeText;
    this.digitFourText = digitFourText;
    this.digitFiveText = digitFiveText;
    this.digitSixText = digitSixText;
    this.digitSevenText = digitSevenText;
    this.digitEightText = digitEightText;
    this.digitNineText = digitNineText;
    this.digitZeroText = digitZeroText;
    this.letterAText = letterAText;
    this.letterBText = letterBText;
    this.letterCText = letterCText;
    this.letterDText = letterDText;
    this.letterEText = letterEText;
    this.letterFText = letterFText;
    this.letterGText = letterGText;
    this.letterHText = letterHText;
    this.letterIText = letterIText;
    this.letterJText = letterJText;
    this.letterKText = letterKText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root: it passes a null parent and false. With no parent, the root's
   * own layout_ attributes have nothing to build LayoutParams from, and the view is added to no
   * hierarchy.
   */
  @NonNull
  public static NumberKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching. That way inflate returns the
    // layout's own root rather than parent, which is the view bind needs. A non-null parent still
    // supplies LayoutParams for that root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.w, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view the caller already inflated. The view must be a ConstraintLayout, since the
   * final step casts it to one, and it must hold every required id beneath it.
   */
  @NonNull
  public static NumberKeypadBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Labeled block: a failed lookup breaks out past the return and lands on the throw with id
    // still holding the id that failed. For example, if the title and all ten digit views are
    // found but the next lookup returns null, id equals that next id and the message names it.
    missingId: {
      id = R.id.n0;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. An id placed on the root view would therefore be reported as
      // missing.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.o0;
      TextView digitOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitOneText == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView digitTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitTwoText == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView digitThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitThreeText == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView digitFourText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitFourText == null) {
        break missingId;
      }

      id = R.id.s0;
      TextView digitFiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitFiveText == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView digitSixText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitSixText == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView digitSevenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitSevenText == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView digitEightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitEightText == null) {
        break missingId;
      }

      id = R.id.w0;
      TextView digitNineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitNineText == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView digitZeroText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (digitZeroText == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView letterAText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterAText == null) {
        break missingId;
      }

      id = R.id.z0;
      TextView letterBText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterBText == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView letterCText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterCText == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView letterDText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterDText == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView letterEText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterEText == null) {
        break missingId;
      }

      id = R.id.D0;
      TextView letterFText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterFText == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView letterGText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterGText == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView letterHText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterHText == null) {
        break missingId;
      }

      id = R.id.G0;
      TextView letterIText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterIText == null) {
        break missingId;
      }

      id = R.id.H0;
      TextView letterJText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterJText == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView letterKText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterKText == null) {
        break missingId;
      }

      // The back button and the container layout are checked last, even though they are the first
      // constructor arguments after the root. When several views are missing, the one reported
      // follows this lookup order, not field order.
      id = R.id.v1;
      BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.jn;
      ConstraintLayout keypadLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups. A root that is not a ConstraintLayout therefore raises ClassCastException only
      // once all children are found; otherwise the missing-view exception comes first.
      return new NumberKeypadBinding((ConstraintLayout) rootView, backButton, keypadLayout,
          titleText, digitOneText, digitTwoText, digitThreeText, digitFourText, digitFiveText,
          digitSixText, digitSevenText, digitEightText, digitNineText, digitZeroText, letterAText,
          letterBText, letterCText, letterDText, letterEText, letterFText, letterGText,
          letterHText, letterIText, letterJText, letterKText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception is unchecked, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
