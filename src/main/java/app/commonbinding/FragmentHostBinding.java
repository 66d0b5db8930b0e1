/*
 * Holds typed references to the fragment_host layout: a ConstraintLayout root with a back button,
 * a FragmentContainerView and a RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind finds the three children by ID and throws a NullPointerException naming the first one
 * missing; otherwise the private constructor stores them and getRoot returns the root.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton fragmentHostBackButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout fragmentHostContainer;

  private FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton fragmentHostBackButton,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout fragmentHostContainer) {
    this.rootView = rootView;
    this.fragmentHostBackButton = fragmentHostBackButton;
    this.fragmentContainer = fragmentContainer;
    this.fragmentHostContainer = fragmentHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached inside inflate, so bind always receives the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID for the message after the
    // block.
    missingId: {
      id = R.id.fragmentHostBackButton;
      BackButton fragmentHostBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostBackButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentHostContainer;
      RelativeLayout fragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHostBinding((ConstraintLayout) rootView, fragmentHostBackButton,
          fragmentContainer, fragmentHostContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
