/*
 * Gives code typed access to the views of the scroll_form layout, so inputs can be read and
 * buttons set up without repeated id lookups. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves each required child by id in a fixed order,
 * stops at the first absent one and throws naming it, and otherwise hands all references to the
 * private constructor. The root must be a ScrollView; it is stored twice, as the private root from
 * getRoot and as the public scrollView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * The `ScrollFormBinding2` class is a ViewBinding implementation that represents the layout defined in the R.layout.scroll_form file.
 * It provides direct references to views in the layout, making it easier to interact with and manipulate the UI elements in the app code.
 */
public final class ScrollFormBinding2 implements ViewBinding {
    /**
     * Root of the inflated tree, handed back by getRoot. bind stores this same ScrollView object
     * again in scrollView, so the two fields always refer to one view.
     */
    @NonNull
    private final ScrollView rootScroll;
    /**
     * Every public field below is final and set once by the constructor, so a binding never points
     * at a different view later. To bind a new tree, call bind or inflate again and use the new
     * instance.
     */
    @NonNull
 public final View divider;
    @NonNull
 public final TextView titleText;
    @NonNull
 public final ImageView iconImage;
    @NonNull
 public final BackButton backButton;
    @NonNull
 public final ImageView closeIcon;
    @NonNull
 public final View separator;
    @NonNull
 public final LinearLayout buttonRow;
    @NonNull
 public final Button submitButton;
    @NonNull
 public final CheckBox rememberCheckBox;
    /**
     * The EditText fields hold references to the widgets, not copies of their text. Reading
     * getText from nameInput or any other input returns whatever it contains at the moment of the
     * call.
     */
    @NonNull
 public final EditText nameInput;
    @NonNull
 public final EditText emailInput;
    @NonNull
 public final EditText phoneInput;
    @NonNull
 public final EditText addressInput;
    @NonNull
 public final EditText cityInput;
    @NonNull
 public final ConstraintLayout formLayout;
    @NonNull
 public final EditText zipInput;
    @NonNull
 public final EditText countryInput;
    @NonNull
 public final EditText stateInput;
    @NonNull
 public final EditText noteInput;
    @NonNull
 public final EditText remarkInput;
    @NonNull
 public final EditText codeInput;
    @NonNull
 public final EditText referenceInput;
    @NonNull
 public final View footerDivider;
    @NonNull
 public final ImageView avatarImage;
    @NonNull
 public final ImageView arrowImage;
    @NonNull
 public final ImageView starIcon;
    @NonNull
 public final ImageView flagIcon;
    @NonNull
 public final ImageView infoIcon;
    @NonNull
 public final ImageView helpIcon;
    @NonNull
 public final ImageView editIcon;
    @NonNull
 public final ImageView deleteIcon;
    @NonNull
 public final ConstraintLayout contentPanel;
    @NonNull
 public final LinearLayout leftColumn;
    @NonNull
 public final LinearLayout rightColumn;
    @NonNull
 public final LinearLayout topBar;
    @NonNull
 public final ConstraintLayout bottomPanel;
    @NonNull
 public final LinearLayout sectionOne;
    @NonNull
 public final LinearLayout sectionTwo;
    @NonNull
 public final ConstraintLayout sectionThree;
    @NonNull
 public final Button saveButton;
    @NonNull
 public final ConstraintLayout summaryPanel;
    @NonNull
 public final LinearLayout listContainer;
    /**
     * Not a child lookup: bind casts rootView itself into this field, so scrollView and getRoot()
     * are the same object for every instance.
     */
    @NonNull
 public final ScrollView scrollView;
    @NonNull
 public final RelativeLayout overlayLayout;
    @NonNull
 public final TextView headingText;
    @NonNull
 public final TextView subtitleText;
    @NonNull
 public final View dividerTop;
    @NonNull
 public final TextView hintText;
    @NonNull
 public final View dividerBottom;
    @NonNull
 public final ConstraintLayout promoPanel;
    @NonNull
 public final Button cancelButton;
    @NonNull
 public final EditText searchInput;
    @NonNull
 public final View bottomSpacer;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which is what
     * keeps each field non-null. Many parameters share a type, such as the run of EditText inputs.
     * Swapping two arguments here or at the call in bind still compiles and silently binds the
     * wrong views, so the argument list in bind must follow this parameter order exactly.
     */
    private ScrollFormBinding2(@NonNull ScrollView rootScroll, @NonNull View divider,
                               @NonNull TextView titleText, @NonNull ImageView iconImage,
                               @NonNull BackButton backButton, @NonNull ImageView closeIcon,
                               @NonNull View separator, @NonNull LinearLayout buttonRow,
                               @NonNull Button submitButton, @NonNull CheckBox rememberCheckBox,
                               @NonNull EditText nameInput, @NonNull EditText emailInput,
                               @NonNull EditText phoneInput, @NonNull EditText addressInput,
                               @NonNull EditText cityInput, @NonNull ConstraintLayout formLayout,
                               @NonNull EditText zipInput, @NonNull EditText countryInput,
                               @NonNull EditText stateInput, @NonNull EditText noteInput,
                               @NonNull EditText remarkInput, @NonNull EditText codeInput,
                               @NonNull EditText referenceInput, @NonNull View footerDivider,
                               @NonNull ImageView avatarImage, @NonNull ImageView arrowImage,
                               @NonNull ImageView starIcon, @NonNull ImageView flagIcon,
                               @NonNull ImageView infoIcon, @NonNull ImageView helpIcon,
                               @NonNull ImageView editIcon, @NonNull ImageView deleteIcon,
                               @NonNull ConstraintLayout contentPanel,
                               @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
                               @NonNull LinearLayout topBar, @NonNull ConstraintLayout bottomPanel,
                               @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
                               @NonNull ConstraintLayout sectionThree, @NonNull Button saveButton,
                               @NonNull ConstraintLayout summaryPanel,
                               @NonNull LinearLayout listContainer, @NonNull ScrollView scrollView,
                               @NonNull RelativeLayout overlayLayout,
                               @NonNull TextView headingText, @NonNull TextView subtitleText,
                               @NonNull View dividerTop, @NonNull TextView hintText,
                               @NonNull View dividerBottom, @NonNull ConstraintLayout promoPanel,
                               @NonNull Button cancelButton, @NonNull EditText searchInput,
                               @NonNull View bottomSpacer) {
        this.rootScroll = rootScroll;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.separator = separator;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.formLayout = formLayout;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.noteInput = noteInput;
        this.remarkInput = remarkInput;
        this.codeInput = codeInput;
        this.referenceInput = referenceInput;
        this.footerDivider = footerDivider;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.starIcon = starIcon;
        this.flagIcon = flagIcon;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.contentPanel = contentPanel;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.topBar = topBar;
        this.bottomPanel = bottomPanel;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.saveButton = saveButton;
        this.summaryPanel = summaryPanel;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.overlayLayout = overlayLayout;
        this.headingText = headingText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.hintText = hintText;
        this.dividerBottom = dividerBottom;
        this.promoPanel = promoPanel;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to ScrollView, so callers get
     * scroll methods on the root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Resolves the required children of an already inflated scroll_form tree.
     * ViewBindings.findChildViewById searches inside rootView and returns null when no view
     * carries the id. Each null sends control out of the labeled block to the throw, so lookups
     * after the first missing id are never tried.
     */
    @NonNull
    public static ScrollFormBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search and left unchanged
        // on a break, so the throw reports exactly the view that failed. The first assignment
        // comes before any break, which keeps it definitely assigned at the throw.
        int id;
        // A labeled block, not a loop: break missingId skips the return and lands on the lines
        // after the closing brace. The label and the String declared after the block share a name
        // but live in separate Java namespaces, so they do not clash.
        missingId: {
            // Lookups run in this fixed order. Example: if divider and title_text exist but
            // icon_image does not, id still holds R.id.icon_image when the break fires. The
            // message then ends with that entry's full resource name, in the package:id/icon_image
            // form that getResourceName returns.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The lookup is generic, so the found view is cast to BackButton on assignment. A view
            // with this id of some other class ends bind with a ClassCastException rather than the
            // missing-view error.
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.button_row;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The same typed rule applies to the checkbox. An id present on a plain Button or any
            // other non-CheckBox class fails the cast here, not the null check.
            id = R.id.remember_checkbox;
            CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
                break missingId;
            }

            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.address_input;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            // Containers such as formLayout, contentPanel and the section layouts are looked up
            // the same way as leaves. findChildViewById searches each child's whole subtree below
            // rootView, so nesting depth does not matter.
            id = R.id.form_layout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.zip_input;
            EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = R.id.country_input;
            EditText countryInput = ViewBindings.findChildViewById(rootView, id);
            if (countryInput == null) {
                break missingId;
            }

            id = R.id.state_input;
            EditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = R.id.note_input;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.remark_input;
            EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.reference_input;
            EditText referenceInput = ViewBindings.findChildViewById(rootView, id);
            if (referenceInput == null) {
                break missingId;
            }

            // Plain View entries like footerDivider accept a view of any class with the id, since
            // View is the widest type. Only their absence can stop bind here.
            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.star_icon;
            ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.flag_icon;
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.help_icon;
            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.edit_icon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.content_panel;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.left_column;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = R.id.right_column;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.section_one;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.section_three;
            ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.summary_panel;
            ConstraintLayout summaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (summaryPanel == null) {
                break missingId;
            }

            id = R.id.list_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            // The root itself is taken, not searched, because findChildViewById looks only below
            // rootView. This cast sits between lookups, so a root that is not a ScrollView throws
            // ClassCastException only once every earlier lookup has succeeded, before
            // overlay_layout is tried. It never reaches the missing-view message.
            ScrollView scrollView = (ScrollView) rootView;

            // RelativeLayout is checked by type too. A view with this id that is a different
            // layout class fails the cast on assignment.
            id = R.id.overlay_layout;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.heading_text;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.promo_panel;
            ConstraintLayout promoPanel = ViewBindings.findChildViewById(rootView, id);
            if (promoPanel == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Last required id. Reaching the return below means all lookups succeeded and each
            // local is non-null.
            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            // This cast of rootView repeats the one made for scrollView, so both root fields hold
            // the same object. Arguments follow the constructor order field by field.
            return new ScrollFormBinding2((ScrollView) rootView, divider, titleText, iconImage,
                    backButton, closeIcon, separator, buttonRow, submitButton, rememberCheckBox,
                    nameInput, emailInput, phoneInput, addressInput, cityInput, formLayout,
                    zipInput, countryInput, stateInput, noteInput, remarkInput, codeInput,
                    referenceInput, footerDivider, avatarImage, arrowImage, starIcon, flagIcon,
                    infoIcon, helpIcon, editIcon, deleteIcon, contentPanel, leftColumn,
                    rightColumn, topBar, bottomPanel, sectionOne, sectionTwo, sectionThree,
                    saveButton, summaryPanel, listContainer, scrollView, overlayLayout, headingText,
                    subtitleText, dividerTop, hintText, dividerBottom, promoPanel, cancelButton,
                    searchInput, bottomSpacer);
        }
        // Reached only through a break. getResourceName turns the int id back into its resource
        // name, such as package:id/search_input when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the failing name. A layout that lacks a view this
        // binding requires therefore fails at binding time, not later when a null field would be
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attach. Without a parent the inflater cannot turn the root's
     * layout attributes into layout params, so use the three-argument form when the view goes into
     * a known ViewGroup.
     */
    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing false lets the inflater build layout params for the root
        // from parent's type without adding it. Adding is done in the next step, so bind still
        // receives the layout's own root. With attach set to true the inflater would return parent
        // instead, and bind would search the wrong tree and cast the wrong view.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws with the view already attached to
        // parent.
        return bind(root);
    }

}
