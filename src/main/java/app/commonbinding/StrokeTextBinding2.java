/*
 * Binds the fl_stroke_text layout. inflate builds the tree and hands its root to bind, which
 * requires a StrokeSquareTextView with id stroke_text_view inside a FrameLayout root and exposes
 * it as textView.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.StrokeSquareTextView;

/**
 * ViewBinding for R.layout.fl_stroke_text
 */
public final class StrokeTextBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StrokeSquareTextView textView;

  private StrokeTextBinding2(@NonNull FrameLayout rootView,
      @NonNull StrokeSquareTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than parent. The root is
    // added below only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fl_stroke_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeTextBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.stroke_text_view;
      StrokeSquareTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when the text view was found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new StrokeTextBinding2((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
