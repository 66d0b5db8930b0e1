package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BackButton backButton;

  /**
   * Declared as a plain View, so the lookup accepts any view type that carries profile_divider.
   */
  @NonNull
  public final View divider;

  /**
   * Holds only the RelativeLayout itself. Its own children are reached through the separate fields
   * that follow, not through this field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView hobby;

  @NonNull
  public final TextView remark;

  /**
   * Private, so every instance passes through bind's null checks. Arguments follow the same order
   * as the lookups in bind.
   */
  private ProfileBinding(@NonNull ConstraintLayout root, @NonNull BackButton backButton,
      @NonNull View divider, @NonNull RelativeLayout container, @NonNull ImageView icon,
      @NonNull TextView nickname, @NonNull TextView gender, @NonNull TextView birthday,
      @NonNull TextView region, @NonNull TextView signature, @NonNull TextView school,
      @NonNull TextView company, @NonNull TextView hobby, @NonNull TextView remark) {
    this.root = root;
    this.backButton = backButton;
    this.divider = divider;
    this.container = container;
    this.icon = icon;
    this.nickname = nickname;
    this.gender = gender;
    this.birthday = birthday;
    this.region = region;
    this.signature = signature;
    this.school = school;
    this.company = company;
    this.hobby = hobby;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, searches below rootView and leaves the block on the first null. The
    // steps follow field order, so the earliest missing view in this list is the one reported.
    missingId: {
      id = R.id.profile_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profile_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.profile_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.profile_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.profile_gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.profile_birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.profile_region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.profile_signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.profile_school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.profile_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.profile_hobby;
      TextView hobby = ViewBindings.findChildViewById(rootView, id);
      if (hobby == null) {
        break missingId;
      }

      id = R.id.profile_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different top view fails here with ClassCastException.
      return new ProfileBinding((ConstraintLayout) rootView, backButton, divider, container, icon,
          nickname, gender, birthday, region, signature, school, company, hobby, remark);
    }
    // Example: if the first ten views exist but profile_hobby does not, id still holds
    // R.id.profile_hobby. The exception message then ends with that id's full resource name, and
    // remark is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens by hand below, which
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
