/*
 * Wraps an inflated password dialog layout and gives callers typed, non-null references to its
 * views. `inflate` builds the view tree from `R.layout.password_dialog`, optionally adds it to a
 * parent, and hands it to `bind`. `bind` looks up each required child by id in a fixed order and
 * throws `NullPointerException` naming the first id it cannot find. The views it finds go
 * positionally into the private constructor, which stores them in public final fields. The root
 * `ConstraintLayout` is kept privately, returned by `getRoot`, and is the same object stored as
 * `layoutThree`; no other state is held.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.gridPassword.GridPasswordView;

/**
 * Immutable holder of view references: every field is final and set once in the constructor, so a
 * binding always reflects the single view tree it was bound to and must be rebuilt through `bind`
 * or `inflate` for a new tree.
 */
public final class PasswordDialogBinding implements ViewBinding {
    /**
     * Declared first here but passed between `fourteenthText` and `sixteenthText` in the
     * constructor; field order has no effect, only the constructor's parameter order matters.
     */
    @NonNull public final TextView fifteenthText;

    /**
     * The inflated root view, reachable only through `getRoot`; `bind` passes the same object
     * again as `mainLayout`, so this and `layoutThree` are one instance.
     */
    @NonNull

    private final ConstraintLayout rootLayout;
    @NonNull public final TextView firstText;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView firstImage;
    @NonNull public final TextView secondText;
    @NonNull public final ImageView secondImage;
    @NonNull public final CardView firstCard;
    @NonNull public final TextView thirdText;
    @NonNull public final TextView fourthText;
    /**
     * A ConstraintLayout `Group` is looked up like any other child, and `bind` fails if its id is
     * absent even though the helper draws nothing itself.
     */
    @NonNull public final Group firstGroup;
    @NonNull public final ConstraintLayout panelLayout;
    @NonNull public final Group secondGroup;
    @NonNull public final EditText inputField;
    /**
     * Typed as the library class, so the layout must declare this id with that exact widget class
     * or the assignment in `bind` fails with a cast error.
     */
    @NonNull public final GridPasswordView passwordView;
    @NonNull public final ImageView thirdImage;
    @NonNull public final ImageView fourthImage;
    @NonNull public final ImageView fifthImage;
    @NonNull public final ImageView sixthImage;
    @NonNull public final ConstraintLayout layoutTwo;

    /**
     * Typed as plain `View`, so whatever widget the layout uses for this id is accepted without a
     * cast failure.
     */
    @NonNull

    public final View firstDivider;


    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * Filled from the constructor parameter `mainLayout`, which `bind` takes from the root view
     * rather than from an id lookup, so it is identical to the object `getRoot` returns.
     */
    @NonNull
    public final ConstraintLayout layoutThree;

    /**
     * A `RecyclerView` reference only; no adapter or layout manager is set here, so callers must
     * configure it before it shows anything.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView sixteenthText;

    @NonNull
    public final TextView seventeenthText;

    @NonNull
    public final TextView eighteenthText;

    @NonNull
    public final TextView nineteenthText;

    @NonNull
    public final TextView twentiethText;

    @NonNull
    public final TextView twentyFirstText;

    @NonNull
    public final TextView twentySecondText;

    /**
     * Receives the constructor parameter `layoutFour`, which `bind` resolves from
     * `R.id.footerLayout`.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Resolved from `R.id.digiccy_balance_text` near the end of `bind`; its lookup and
     * `thirdDivider`'s use the nested check that feeds the shared final throw.
     */
    @NonNull
    public final TextView digiccyBalanceText;

    /**
     * Resolved from `R.id.third_divider`, and only looked up after `digiccyBalanceText` has been
     * found.
     */
    @NonNull
    public final View thirdDivider;

    /**
     * Private, so only `bind` creates instances, and by then every argument has been checked as
     * non-null. Arguments are positional and many share a type (for example 22 `TextView`s);
     * swapping two at the call site would compile and silently bind the wrong views, so edit this
     * list and the call in `bind` together.
     */
    private PasswordDialogBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView firstText,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull ImageView firstImage,
                                  @NonNull TextView secondText,
                                  @NonNull ImageView secondImage,
                                  @NonNull CardView firstCard,
                                  @NonNull TextView thirdText,
                                  @NonNull TextView fourthText,
                                  @NonNull Group firstGroup,
                                  @NonNull ConstraintLayout panelLayout,
                                  @NonNull Group secondGroup,
                                  @NonNull EditText inputField,
                                  @NonNull GridPasswordView passwordView,
                                  @NonNull ImageView thirdImage,
                                  @NonNull ImageView fourthImage,
                                  @NonNull ImageView fifthImage,
                                  @NonNull ImageView sixthImage,
                                  @NonNull ConstraintLayout layoutTwo, @NonNull View firstDivider, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView listView, @NonNull View secondDivider, @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull CardView secondCard, @NonNull TextView eleventhText, @NonNull TextView twelfthText, @NonNull TextView thirteenthText, @NonNull TextView fourteenthText, @NonNull TextView fifteenthText, @NonNull TextView sixteenthText, @NonNull TextView seventeenthText, @NonNull TextView eighteenthText, @NonNull TextView nineteenthText, @NonNull TextView twentiethText, @NonNull TextView twentyFirstText, @NonNull TextView twentySecondText,
                                  @NonNull ConstraintLayout layoutFour,
                                  @NonNull TextView digiccyBalanceText,
                                  @NonNull View thirdDivider) {
        // Plain field stores with no copying or validation; the non-null guarantee comes entirely
        // from the checks in `bind`.
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.firstCard = firstCard;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstGroup = firstGroup;
        this.panelLayout = panelLayout;
        this.secondGroup = secondGroup;
        this.inputField = inputField;
        this.passwordView = passwordView;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.layoutTwo = layoutTwo;
        this.firstDivider = firstDivider;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        // Renaming happens here: the parameter `mainLayout` becomes the field `layoutThree`,
        // pointing at the same root object as `rootLayout`.
        this.layoutThree = mainLayout;
        this.listView = listView;
        this.secondDivider = secondDivider;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.secondCard = secondCard;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.nineteenthText = nineteenthText;
        this.twentiethText = twentiethText;
        this.twentyFirstText = twentyFirstText;
        this.twentySecondText = twentySecondText;
        // Renaming happens here too: the parameter `layoutFour` becomes the field `footerLayout`.
        this.footerLayout = layoutFour;
        this.digiccyBalanceText = digiccyBalanceText;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Satisfies `ViewBinding`, so generic code can obtain the top view without knowing this class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance that `inflate` created or `bind` received; it is never null
        // and never changes for this binding.
        return rootLayout;
    }

    @NonNull
    public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attach) {
        // Passing `false` keeps the inflater from attaching the view itself; a non-null parent is
        // still used to build layout params for the root, so sizing follows the parent even when
        // `attach` is false.
        View root = inflater.inflate(R.layout.password_dialog, parent, false);
        if (attach) {
            // Attaching manually after inflation keeps `root` as the inflated layout itself; with
            // attach-to-root set to true, `inflate` would return the parent instead, and `bind`
            // would then cast the wrong view.
            parent.addView(root);
        }
        // Binding runs after any `addView`, so a missing id throws only once the view is already
        // in the parent.
        return bind(root);
    }

    /**
     * Use this when the view tree already exists, such as one inflated elsewhere. `rootView` must
     * be a `ConstraintLayout` (it is cast twice), and every id looked up must exist below it.
     * Otherwise this throws `NullPointerException` for the first missing id in the order shown, or
     * a cast error for a wrong type.
     */
    @NonNull
    public static PasswordDialogBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that each error message, and the shared throw at the end,
        // names the id that was being searched when the lookup failed.
        int id;
        id = R.id.firstText;
        // `findChildViewById` is generic, so the result is cast to the declared local type; an id
        // that exists but holds a different widget class fails here with a cast error, not with
        // the null check below.
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            // The message uses the full resource name rather than the numeric id, so a failure
            // shows which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.firstImage;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.secondImage;
        ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.firstCard;
        CardView firstCard = ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fourthText;
        TextView fourthText = ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.firstGroup;
        Group firstGroup = ViewBindings.findChildViewById(rootView, id);
        if (firstGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.panelLayout;
        ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
        if (panelLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.secondGroup;
        Group secondGroup = ViewBindings.findChildViewById(rootView, id);
        if (secondGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inputField;
        EditText inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.passwordView;
        // Same pattern for the library widget: the view declared in the layout must be a
        // `GridPasswordView` or a subclass.
        GridPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
        if (passwordView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.thirdImage;
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fourthImage;
        ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fifthImage;
        ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
        if (fifthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sixthImage;
        ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
        if (sixthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layoutTwo;
        ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
        if (layoutTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fifthText;
        TextView fifthText = ViewBindings.findChildViewById(rootView, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sixthText;
        TextView sixthText = ViewBindings.findChildViewById(rootView, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root view itself doubles as layoutThree.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;

        // Lookups continue after the root cast, so a root of the wrong type fails before any of
        // the later ids are checked.
        id = R.id.listView;
        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.secondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.seventhText;
        TextView seventhText = ViewBindings.findChildViewById(rootView, id);
        if (seventhText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.eighthText;
        TextView eighthText = ViewBindings.findChildViewById(rootView, id);
        if (eighthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ninthText;
        TextView ninthText = ViewBindings.findChildViewById(rootView, id);
        if (ninthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tenthText;
        TextView tenthText = ViewBindings.findChildViewById(rootView, id);
        if (tenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The second `CardView` is resolved independently of `firstCard`; the two must carry
        // different ids, or both lookups would return the same view.
        id = R.id.secondCard;
        CardView secondCard = ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.eleventhText;
        TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
        if (eleventhText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.twelfthText;
        TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
        if (twelfthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.thirteenthText;
        TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
        if (thirteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fourteenthText;
        TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
        if (fourteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.fifteenthText;
        TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
        if (fifteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.sixteenthText;
        TextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
        if (sixteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.seventeenthText;
        TextView seventeenthText = ViewBindings.findChildViewById(rootView, id);
        if (seventeenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.eighteenthText;
        TextView eighteenthText = ViewBindings.findChildViewById(rootView, id);
        if (eighteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.nineteenthText;
        TextView nineteenthText = ViewBindings.findChildViewById(rootView, id);
        if (nineteenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.twentiethText;
        TextView twentiethText = ViewBindings.findChildViewById(rootView, id);
        if (twentiethText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.twentyFirstText;
        TextView twentyFirstText = ViewBindings.findChildViewById(rootView, id);
        if (twentyFirstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.twentySecondText;
        TextView twentySecondText = ViewBindings.findChildViewById(rootView, id);
        if (twentySecondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The id name and the local name differ: `R.id.footerLayout` is held as `layoutFour` until
        // the constructor stores it in `footerLayout`.
        id = R.id.footerLayout;
        ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
        if (layoutFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // From here the pattern flips from throw-if-null to proceed-if-non-null, and both failures
        // share the single throw at the end.
        id = R.id.digiccy_balance_text;
        TextView digiccyBalanceText = ViewBindings.findChildViewById(rootView, id);
        if (digiccyBalanceText != null) {
          // `id` is updated before the second lookup so the final throw reports the divider's id
          // when only the divider is missing.
          id = R.id.third_divider;
          View thirdDivider = ViewBindings.findChildViewById(rootView, id);
          if (thirdDivider != null) {
        // The successful path is reached only when both nested lookups succeed. `rootView` is
        // passed twice, as the private root and as `mainLayout`, and the argument order must match
        // the constructor's parameter order exactly.
        return new PasswordDialogBinding((ConstraintLayout) rootView, firstText, contentLayout, firstImage,
                secondText, secondImage, firstCard, thirdText, fourthText, firstGroup, panelLayout,
                secondGroup, inputField, passwordView, thirdImage, fourthImage, fifthImage, sixthImage,
                layoutTwo, firstDivider, fifthText, sixthText, mainLayout, listView, secondDivider,
                    seventhText, eighthText, ninthText, tenthText, secondCard, eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText, seventeenthText, eighteenthText, nineteenthText, twentiethText, twentyFirstText, twentySecondText, layoutFour,
                    digiccyBalanceText, thirdDivider);
          }
        }
        // Reached when either nested lookup returned null. For example, if the balance text is
        // found but the divider is not, `id` holds `R.id.third_divider` and the message names that
        // entry; if the balance text is missing, `id` still holds `R.id.digiccy_balance_text`.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
