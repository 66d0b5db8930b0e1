package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;

public final class RefreshListBinding5 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView list;

  /**
   * Comes after list in the lookup order. If both are missing, the list id is the one reported.
   */
  @NonNull
  public final FriendlySwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView dateLabel;

  /**
   * Private, so instances exist only after bind has checked all eleven children. The argument
   * order matches the order of the lookups.
   */
  private RefreshListBinding5(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull RecyclerView list,
      @NonNull FriendlySwipeRefreshLayout refreshLayout, @NonNull TextView nameLabel,
      @NonNull TextView phoneLabel, @NonNull TextView addressLabel, @NonNull TextView emailLabel,
      @NonNull TextView statusLabel, @NonNull TextView dateLabel) {
    this.root = root;
    this.backButton = backButton;
    this.title = title;
    this.subtitle = subtitle;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.emailLabel = emailLabel;
    this.statusLabel = statusLabel;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshListBinding5 bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after any break the id left behind is the
    // failing one. Later lookups are skipped.
    missingId: {
      id = R.id.refresh_list_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh_list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.refresh_list_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.refresh_list_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_list_refresh_layout;
      FriendlySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_list_name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.refresh_list_phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.refresh_list_address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.refresh_list_email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.refresh_list_status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.refresh_list_date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new RefreshListBinding5((LinearLayout) rootView, backButton, title, subtitle, list,
          refreshLayout, nameLabel, phoneLabel, addressLabel, emailLabel, statusLabel, dateLabel);
    }
    // Example: if the first six views are found but refresh_list_phone_label is not, the break
    // happens at the seventh step. The message names that id, and the labels after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below does that, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
