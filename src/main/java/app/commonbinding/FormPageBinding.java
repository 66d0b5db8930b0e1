/*
 * Gives typed access to the twenty views of the form_page layout below a LinearLayout root.
 * inflate and inflateAttached create the view tree and pass its root to bind. bind looks up each
 * required view by ID in a fixed order, stops at the first one it cannot find, and builds the
 * binding through the private constructor only when all are found. A missing view throws
 * NullPointerException naming that ID. A view of the wrong type, or a root that is not a
 * LinearLayout, throws ClassCastException.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Instances come only from bind, so every public field is set once to a found view and never
 * reassigned.
 */
public final class FormPageBinding implements ViewBinding {
    /**
     * This field is typed as the custom BackButton class, so the view with ID formBackButton must
     * be of that class or bind throws ClassCastException.
     */
    @NonNull public final BackButton backButton;
    /**
     * footer is a container LinearLayout. footerText is a separate TextView looked up under its
     * own ID.
     */
    @NonNull public final LinearLayout footer;
    @NonNull public final LinearLayout sectionFour;
    @NonNull public final LinearLayout sectionOne;
    @NonNull public final LinearLayout sectionThree;
    @NonNull public final LinearLayout sectionTwo;
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final EditText inputFive;
    @NonNull public final EditText inputFour;
    @NonNull public final EditText inputOne;
    @NonNull public final EditText inputThree;
    @NonNull public final EditText inputTwo;
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView logoImage;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final Button submitButton;
    @NonNull public final TextView captionText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    /**
     * root is not exposed as a field and is reached only through getRoot.
     */
    @NonNull private final LinearLayout root;

    /**
     * Parameters follow bind's lookup order, not field order. Several share a type (six EditText,
     * five child LinearLayout, four TextView), so swapping two of them still compiles but silently
     * binds the wrong views.
     */
    private FormPageBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
            @NonNull EditText searchInput, @NonNull LinearLayout footer,
            @NonNull Button submitButton, @NonNull CheckBox agreeCheckBox,
            @NonNull EditText inputOne, @NonNull EditText inputTwo, @NonNull EditText inputThree,
            @NonNull EditText inputFour, @NonNull EditText inputFive,
            @NonNull ImageView logoImage, @NonNull LinearLayout sectionOne,
            @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
            @NonNull LinearLayout sectionFour, @NonNull RelativeLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView captionText, @NonNull TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.footer = footer;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.logoImage = logoImage;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the rootView that bind received, cast to LinearLayout. Through the ViewBinding
        // interface, generic code can attach the tree without knowing this class.
        return root;
    }

    @NonNull
    public static FormPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the root gets no layout params from a parent. The
        // caller must add it to a container itself.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FormPageBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root itself. With true it would
        // return parent, and bind would search the wrong tree. parent, when given, still supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.form_page, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FormPageBinding bind(@NonNull View rootView) {
        // i always holds the ID of the most recent lookup, so when a check fails, the code after
        // the nested ifs knows which view was missing.
        int i;
        i = R.id.formBackButton;
        // findChildViewById searches the views below rootView. A null result sends control
        // straight past all inner checks to the throw at the end.
        BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, i);
        if (backButton != null) {
            i = R.id.formSearchInput;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (searchInput != null) {
                i = R.id.formFooter;
                LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (footer != null) {
                    i = R.id.formSubmitButton;
                    Button submitButton = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (submitButton != null) {
                        i = R.id.formAgreeCheckBox;
                        CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
                        if (agreeCheckBox != null) {
                            i = R.id.formInputOne;
                            EditText inputOne = (EditText) ViewBindings.findChildViewById(rootView, i);
                            if (inputOne != null) {
                                i = R.id.formInputTwo;
                                EditText inputTwo = (EditText) ViewBindings.findChildViewById(rootView, i);
                                if (inputTwo != null) {
                                    i = R.id.formInputThree;
                                    EditText inputThree = (EditText) ViewBindings.findChildViewById(rootView, i);
                                    if (inputThree != null) {
                                        i = R.id.formInputFour;
                                        EditText inputFour = (EditText) ViewBindings.findChildViewById(rootView, i);
                                        if (inputFour != null) {
                                            i = R.id.formInputFive;
                                            EditText inputFive = (EditText) ViewBindings.findChildViewById(rootView, i);
                                            if (inputFive != null) {
                                                i = R.id.formLogoImage;
                                                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (logoImage != null) {
                                                    i = R.id.formSectionOne;
                                                    LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (sectionOne != null) {
                                                        i = R.id.formSectionTwo;
                                                        LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (sectionTwo != null) {
                                                            i = R.id.formSectionThree;
                                                            LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (sectionThree != null) {
                                                                i = R.id.formSectionFour;
                                                                LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (sectionFour != null) {
                                                                    // headerLayout must be a RelativeLayout, unlike the
                                                                    // LinearLayout sections. A layout change to either
                                                                    // type needs a matching change to its cast and its
                                                                    // field.
                                                                    i = R.id.formHeaderLayout;
                                                                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (headerLayout != null) {
                                                                        i = R.id.formTitleText;
                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (titleText != null) {
                                                                            i = R.id.formSubtitleText;
                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (subtitleText != null) {
                                                                                i = R.id.formCaptionText;
                                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (captionText != null) {
                                                                                    i = R.id.formFooterText;
                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (footerText != null) {
                                                                                        // This is reached only when all twenty lookups
                                                                                        // succeeded. The root cast happens here, after the
                                                                                        // lookups, so a wrong root type surfaces only once
                                                                                        // every child exists.
                                                                                        return new FormPageBinding((LinearLayout) rootView, backButton, searchInput, footer, submitButton, agreeCheckBox, inputOne, inputTwo, inputThree, inputFour, inputFive, logoImage, sectionOne, sectionTwo, sectionThree, sectionFour, headerLayout, titleText, subtitleText, captionText, footerText);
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
        // Example: if formInputThree is absent, the checks from backButton through inputTwo pass
        // and i is left at R.id.formInputThree. getResourceName turns that ID into the full
        // resource name quoted in the message. Views after it in the order are never looked up.
        String missingId = rootView.getResources().getResourceName(i);
        // The method throws rather than returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
