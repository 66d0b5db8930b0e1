/*
 * Binds the search_page2 layout, rooted at a ConstraintLayout, to twenty-two final fields covering
 * its input field, buttons, labels and layout helpers. The inflate overloads build the layout from
 * R.layout.search_page2 and hand the root to bind. bind requires every listed ID to be present
 * before building the binding, and throws naming the first one that is not. Several fields are
 * ConstraintLayout helpers rather than visible widgets: four Guideline fields that fix positions
 * for constraints, and a Group that drives the visibility of the views it references.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SearchPageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView helpDes;

  @NonNull
  public final EditText inputEdit;

  /**
   * This field is typed as BackButton although it is found under input_img. The view with that ID
   * must be a BackButton, or bind throws ClassCastException.
   */
  @NonNull
  public final BackButton inputImg;

  @NonNull
  public final ImageView keyboardClose;

  /**
   * Guidelines are helpers that other views constrain against. Moving one with setGuidelineBegin,
   * setGuidelineEnd or setGuidelinePercent moves everything tied to it.
   */
  @NonNull
  public final Guideline leftGuidline;

  @NonNull
  public final Guideline leftTGuidline;

  @NonNull
  public final Guideline rightGuidline;

  @NonNull
  public final Guideline rightTGuidline;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tvTag;

  /**
   * This is a ConstraintLayout Group: setting its visibility also applies to every view it
   * references. Which views those are is set in the layout XML, not here.
   */
  @NonNull
  public final Group tvTagGroup;

  @NonNull
  public final View tvTagTop;

  @NonNull
  public final Button upload;

  @NonNull
  public final TextView uploadTv;

  @NonNull
  public final TextView uploadTvTag;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private SearchPageBinding2(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView helpDes, @NonNull EditText inputEdit, @NonNull BackButton inputImg,
      @NonNull ImageView keyboardClose, @NonNull Guideline leftGuidline,
      @NonNull Guideline leftTGuidline, @NonNull Guideline rightGuidline,
      @NonNull Guideline rightTGuidline, @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchTv, @NonNull TextView tvTag,
      @NonNull Group tvTagGroup, @NonNull View tvTagTop, @NonNull Button upload,
      @NonNull TextView uploadTv, @NonNull TextView uploadTvTag, @NonNull View vBottom,
      @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.bg = bg;
    this.helpDes = helpDes;
    this.inputEdit = inputEdit;
    this.inputImg = inputImg;
    this.keyboardClose = keyboardClose;
    this.leftGuidline = leftGuidline;
    this.leftTGuidline = leftTGuidline;
    this.rightGuidline = rightGuidline;
    this.rightTGuidline = rightTGuidline;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
    this.tvTag = tvTag;
    this.tvTagGroup = tvTagGroup;
    this.tvTagTop = tvTagTop;
    this.upload = upload;
    this.uploadTv = uploadTv;
    this.uploadTvTag = uploadTvTag;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind runs twenty-two lookups from bg to v_right, each only after the one before succeeded. A
   * Group or Guideline is required just like any widget, so removing one from the XML makes bind
   * throw.
   */
  @NonNull
  public static SearchPageBinding2 bind(@NonNull View rootView) {
    // i carries the ID of the lookup in progress out of the nested blocks to the error path below.
    int i;
    i = R.id.bg;
    // bg is typed as plain View, so a view of any class under this ID is accepted.
    View bg = ViewBindings.findChildViewById(rootView, i);
    if (bg != null) {
      i = R.id.help_des;
      TextView helpDes = ViewBindings.findChildViewById(rootView, i);
      if (helpDes != null) {
        i = R.id.input_edit;
        EditText inputEdit = ViewBindings.findChildViewById(rootView, i);
        if (inputEdit != null) {
          i = R.id.input_img;
          BackButton inputImg = ViewBindings.findChildViewById(rootView, i);
          if (inputImg != null) {
            i = R.id.keyboard_close;
            ImageView keyboardClose = ViewBindings.findChildViewById(rootView, i);
            if (keyboardClose != null) {
              i = R.id.left_guidline;
              Guideline leftGuidline = ViewBindings.findChildViewById(rootView, i);
              if (leftGuidline != null) {
                i = R.id.left_t_guidline;
                Guideline leftTGuidline = ViewBindings.findChildViewById(rootView, i);
                if (leftTGuidline != null) {
                  i = R.id.right_guidline;
                  Guideline rightGuidline = ViewBindings.findChildViewById(rootView, i);
                  if (rightGuidline != null) {
                    i = R.id.right_t_guidline;
                    Guideline rightTGuidline = ViewBindings.findChildViewById(rootView, i);
                    if (rightTGuidline != null) {
                      i = R.id.search_clear;
                      ImageView searchClear = ViewBindings.findChildViewById(rootView, i);
                      if (searchClear != null) {
                        i = R.id.search_icon;
                        ImageView searchIcon = ViewBindings.findChildViewById(rootView, i);
                        if (searchIcon != null) {
                          i = R.id.search_layout;
                          ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, i);
                          if (searchLayout != null) {
                            i = R.id.search_tv;
                            TextView searchTv = ViewBindings.findChildViewById(rootView, i);
                            if (searchTv != null) {
                              i = R.id.tv_tag;
                              TextView tvTag = ViewBindings.findChildViewById(rootView, i);
                              if (tvTag != null) {
                                i = R.id.tv_tag_group;
                                Group tvTagGroup = ViewBindings.findChildViewById(rootView, i);
                                if (tvTagGroup != null) {
                                  i = R.id.tv_tag_top;
                                  View tvTagTop = ViewBindings.findChildViewById(rootView, i);
                                  if (tvTagTop != null) {
                                    i = R.id.upload;
                                    Button upload = ViewBindings.findChildViewById(rootView, i);
                                    if (upload != null) {
                                      i = R.id.upload_tv;
                                      TextView uploadTv = ViewBindings.findChildViewById(rootView, i);
                                      if (uploadTv != null) {
                                        i = R.id.upload_tv_tag;
                                        TextView uploadTvTag = ViewBindings.findChildViewById(rootView, i);
                                        if (uploadTvTag != null) {
                                          i = R.id.v_bottom;
                                          View vBottom = ViewBindings.findChildViewById(rootView, i);
                                          if (vBottom != null) {
                                            i = R.id.v_left;
                                            View vLeft = ViewBindings.findChildViewById(rootView, i);
                                            if (vLeft != null) {
                                              i = R.id.v_right;
                                              View vRight = ViewBindings.findChildViewById(rootView, i);
                                              if (vRight != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // every lookup succeeds. A different root type
                                                // throws ClassCastException here, after all children
                                                // were found.
                                                return new SearchPageBinding2((ConstraintLayout) rootView,
                                                    bg, helpDes, inputEdit, inputImg, keyboardClose,
                                                    leftGuidline, leftTGuidline, rightGuidline,
                                                    rightTGuidline, searchClear, searchIcon,
                                                    searchLayout, searchTv, tvTag, tvTagGroup,
                                                    tvTagTop, upload, uploadTv, uploadTvTag, vBottom,
                                                    vLeft, vRight);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if bg through input_img are found but keyboard_close is not, i equals
    // R.id.keyboard_close. The message then ends with its resource name, of the form
    // package:id/keyboard_close.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static SearchPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the return value as the layout root for
    // bind. The parent argument still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.search_page2, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true. The view is added before bind
      // checks it, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
