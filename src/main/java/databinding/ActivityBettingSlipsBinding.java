/*
 * Gives typed references to every view in the activity_betting_slips layout, so screen code can
 * reach them without repeated ID lookups. The two inflate methods build the view tree from the
 * layout resource, optionally add it to a parent, and pass the root to bind. bind finds each
 * required child by ID and only then calls the private constructor, so an instance never exists
 * with a view absent. getRoot hands back the top-level LinearLayout, for example for use as an
 * activity's content view. All fields are final and set once, so if views are later swapped out of
 * the tree, the binding still points at the ones it found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.alpha.book.R;
import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_betting_slips. The root must be a LinearLayout, and the 17 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityBettingSlipsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts
     * the root it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView amountGrid;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final LinearLayout amountPanel;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final BackButton back;
    /**
     * Typed as plain View, like clearAmount and submit, so only View methods can be called without
     * a cast, whatever class the layout uses for this ID.
     */
    @NonNull
    public final View clearAll;
    @NonNull
    public final View clearAmount;
    @NonNull
    public final CountdownView countdown;
    @NonNull
    public final TextView editToggle;
    @NonNull
    public final ConstraintLayout extraLayout;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView recordText;
    @NonNull
    public final CheckBox rememberAmount;
    /**
     * Separate from rootView: this one is found by its own ID like the other children, so it is a
     * different object from the one getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView slipList;
    @NonNull
    public final View submit;
    @NonNull
    public final TextView totalText;

    /**
     * Private so that bind is the only way in, and bind calls it only after every argument has
     * passed its null check.
     */
    private ActivityBettingSlipsBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView amountGrid,
                                        @NonNull EditText amountInput,
                                        @NonNull LinearLayout amountPanel,
                                        @NonNull TextView amountText, @NonNull BackButton back,
                                        @NonNull View clearAll, @NonNull View clearAmount,
                                        @NonNull CountdownView countdown,
                                        @NonNull TextView editToggle,
                                        @NonNull ConstraintLayout extraLayout,
                                        @NonNull TextView periodText, @NonNull TextView recordText,
                                        @NonNull CheckBox rememberAmount,
                                        @NonNull LinearLayout rootLayout,
                                        @NonNull RecyclerView slipList, @NonNull View submit,
                                        @NonNull TextView totalText) {
        this.rootView = rootView;
        this.amountGrid = amountGrid;
        this.amountInput = amountInput;
        this.amountPanel = amountPanel;
        this.amountText = amountText;
        this.back = back;
        this.clearAll = clearAll;
        this.clearAmount = clearAmount;
        this.countdown = countdown;
        this.editToggle = editToggle;
        this.extraLayout = extraLayout;
        this.periodText = periodText;
        this.recordText = recordText;
        this.rememberAmount = rememberAmount;
        this.rootLayout = rootLayout;
        this.slipList = slipList;
        this.submit = submit;
        this.totalText = totalText;
    }

    /**
     * Returns the object bind received, already cast; with inflate this is the layout's own root,
     * never the parent it was added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build the root's layout params against, so size
     * and margin attributes on the root element are dropped until the caller attaches the view.
     */
    @NonNull
    public static ActivityBettingSlipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * on it directly.
     */
    @NonNull
    public static ActivityBettingSlipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because with true the inflater would return the
        // parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_betting_slips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already added to the parent at this point, so if bind throws, the incomplete
        // tree stays attached.
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing ID. The LinearLayout cast happens
     * only after all 17 are found, so a root of another class fails with ClassCastException, not
     * the missing-view error.
     */
    @NonNull
    public static ActivityBettingSlipsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID that failed and the
        // error can name it.
        int id;
        // The success path returns from inside this block; any break skips the constructor call
        // and falls through to the throw below.
        missingId: {
            id = R.id.amount_grid;
            // The generic return type is checked at this assignment, so a view of the wrong class
            // under this ID raises ClassCastException here instead of the null-check path.
            RecyclerView amountGrid = ViewBindings.findChildViewById(rootView, id);
            if (amountGrid == null) {
                break missingId;
            }

            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.amount_panel;
            LinearLayout amountPanel = ViewBindings.findChildViewById(rootView, id);
            if (amountPanel == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.back;
            BackButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clear_all;
            View clearAll = ViewBindings.findChildViewById(rootView, id);
            if (clearAll == null) {
                break missingId;
            }

            id = R.id.clear_amount;
            View clearAmount = ViewBindings.findChildViewById(rootView, id);
            if (clearAmount == null) {
                break missingId;
            }

            id = R.id.countdown;
            CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.edit_toggle;
            TextView editToggle = ViewBindings.findChildViewById(rootView, id);
            if (editToggle == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.period_text;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.record_text;
            TextView recordText = ViewBindings.findChildViewById(rootView, id);
            if (recordText == null) {
                break missingId;
            }

            id = R.id.remember_amount;
            CheckBox rememberAmount = ViewBindings.findChildViewById(rootView, id);
            if (rememberAmount == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.slip_list;
            RecyclerView slipList = ViewBindings.findChildViewById(rootView, id);
            if (slipList == null) {
                break missingId;
            }

            id = R.id.submit;
            View submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            return new ActivityBettingSlipsBinding((LinearLayout) rootView, amountGrid, amountInput,
                    amountPanel, amountText, back, clearAll, clearAmount, countdown, editToggle,
                    extraLayout, periodText, recordText, rememberAmount, rootLayout, slipList,
                    submit, totalText);
        }
        // getResourceName gives the full package:type/entry form, so a missing total_text yields a
        // message ending in id/total_text.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller that catches only a resources or
        // state exception will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
