/*
 * Binds the search form layout, a LinearLayout root holding a back button, a text input, an icon
 * and a label. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and throws naming the first one that is absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * View binding for {@code R.layout.search_form2} layout resource.
 */
public final class SearchFormBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. It is never looked up as a child.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private SearchFormBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.backButton = backButton;
    this.input = input;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the root. The parent, if any, still provides layout
    // params.
    View root = inflater.inflate(R.layout.search_form2, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break keeps id at the missing view's id, so the error names the first absent view and
    // skips the rest.
    missingId: {
      id = R.id.search_back;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.search_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only with all four views found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SearchFormBinding((LinearLayout) rootView, backButton, input, icon, label);
    }
    // Converts the id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
